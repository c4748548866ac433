/*
 * On click, counts the selected structures in the activity's view model and shows a confirmation
 * dialog whose message is chosen by that count.
 */
package app.structure.listeners

import android.view.View
import dialog.AuthDialog as ConfirmDialog
import com.garrino.education.community.R
import com.garrino.education.community.structure.StructureListActivity

class SelectedCountDialogListener(
    private val activity: StructureListActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Get the count of selected structures
        val selectedCount = activity.viewModel.currentStructures?.count { it.isSelected } ?: 0

        // getQuantityString gets no format arguments, so selectedCount only picks the plural form
        // and is not inserted into the text.
        ConfirmDialog.newInstance(
            2986,
            activity.getString(R.string.structure_dialog_title),
            activity.resources.getQuantityString(R.plurals.structure_dialog_message, selectedCount),
            activity.getString(R.string.structure_dialog_positive),
            activity.getString(R.string.structure_dialog_negative),
        ).show(activity.supportFragmentManager, ConfirmDialog.TAG)
    }

}
