/*
 * Connects the list to the pager: the input parameters become intent extras, and the pager's
 * selected ids are read back only on RESULT_OK.
 */
package com.garrino.education.community.structure

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.structure.listeners.StructurePagerParams

internal class StructureListContract : ActivityResultContract<StructurePagerParams, Set<String>?>() {
    override fun createIntent(context: Context, input: StructurePagerParams): Intent {
        return Intent(context, StructurePagerActivity::class.java).apply {
            // The list and set are copied into concrete ArrayList and HashSet types, because
            // intent extras need concrete serializable collections.
            putExtra(StructurePagerActivity.EXTRA_LIST, ArrayList(input.structureIdList))
            putExtra(StructurePagerActivity.EXTRA_INDEX, input.initialStructureIndex)
            putExtra(StructurePagerActivity.EXTRA_INITIAL_SELECTION, HashSet(input.selectedStructureIdSet))
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Set<String>? {
        return when (resultCode) {
            // A cancelled result, a missing extra or a wrongly typed extra all yield null through
            // as?, and the list then keeps its current selection.
            Activity.RESULT_OK -> intent?.getSerializableExtra(StructurePagerActivity.EXTRA_RESULT) as? HashSet<String>
            else -> null
        }
    }
}
