/*
 * By kind, 0 asks the MyPostsFragment owner for a question post; any other value adds the
 * StructureFragment owner's structure id to its selection and shows the secondary action. An owner
 * of the other class fails the cast.
 */
package app.community.ui

import android.view.View
import androidx.fragment.app.Fragment
import community.model.PostType
import com.garrino.education.community.structure.StructureFragment

class QuestionClickListener(val kind: Int, val owner: Fragment) : View.OnClickListener {

    override fun onClick(v: View) = when (kind) {
        0 -> {
            (owner as MyPostsFragment).requestPostCreation(PostType.QUESTION)
        }
        else -> {
            val fragment = (owner as StructureFragment)
            val selection = fragment.structureSelectionViewModel
            selection.selectedIds.add(fragment.structureId)
            fragment.showSecondaryAction()
        }
    }
}
