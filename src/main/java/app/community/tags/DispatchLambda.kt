/*
 * One function object serving three uses, chosen by kind: 0 posts a UiState to the view model, 1
 * builds a record from a cursor row, and any other value resumes a continuation with Unit. The
 * target must match the cast in that branch.
 */
package app.community.tags

import app.database.RecordCreator
import base.request.UiState
import db.RowCursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DispatchLambda(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(cursor: Any?): Any? {
        when (kind) {
            0 -> {
                val event = cursor as UiState
                (target as PostCreationTagSelectionViewModel).stateLiveData.value = event
                return Unit
            }
            1 -> {
                val cursor = cursor as RowCursor
                // A null in column 0 or 1 throws NullPointerException here, before create is
                // called.
                val firstColumn: String = cursor.getString(0)!!
                val secondColumn: String = cursor.getString(1)!!
                return (target as RecordCreator).create(firstColumn, secondColumn)
            }
            else -> {
                (target as Continuation<Unit>).resume(Unit)
                return Unit
            }
        }
    }
}
