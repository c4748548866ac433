/*
 * Selection callback whose receiver is cast to ScholarshipSelectionFragment. It enables the action
 * button only when some id is selected.
 */
package app.lesson.picker

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectionChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<String>, Any?> {

    /**
     * Each call replaces the click listener, so the button always saves the latest selection.
     */
    override fun invoke(selectedItemIdList: List<String>) {
        (this.receiver as ScholarshipSelectionFragment).binding?.actionButton?.isEnabled = selectedItemIdList.isNotEmpty()
        (this.receiver as ScholarshipSelectionFragment).binding?.actionButton?.setOnClickListener(
            SelectionActionClickListener(
                (this.receiver as ScholarshipSelectionFragment),
                selectedItemIdList
            )
        )
    }
}
