/*
 * Routes clicks from several screens: kind selects the branch and the type target is cast to. Each
 * branch performs one UI action: opening the file picker, revealing a group, requesting the
 * initial loading state, selecting a footer tab or showing the auth dialog.
 */
package app.community.editor

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import dialog.AuthDialog
import dialog.DIALOG_TAG
import dialog.Dialog
import app.community.tags.PostCreationFragment
import app.profile.ProfileFragment
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.R
import com.garrino.education.community.premium.ObneZaAdapter
import onboarding.classchoice.ClassChoiceFragment

/**
 * kind fixes the type of target: 0 MarkdownEditorDelegate, 1 PostCreationFragment, 2
 * ClassChoiceFragment, 3 ObneZaAdapter, any other ProfileFragment. A mismatch throws
 * ClassCastException.
 */
class LoadingClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as MarkdownEditorDelegate
                // Once the image limit is hit, the click stops before the picker opens. A null
                // browseFileRequest also means nothing happens.
                if (target.isImageLimitReached()) return
                target.browseFileRequest?.launch(Unit)
            }

            1 -> {
                val target = target as PostCreationFragment
                // With a null binding, both of these lines are skipped.
                target.binding?.group?.isVisible = true
                target.binding?.firstText?.isGone = true
            }

            2 -> {
                // The request is made only when the hosting activity is a LoadingActivity.
                // Otherwise the click is ignored.
                val target = target as ClassChoiceFragment
                (target.activity as? LoadingActivity)?.requestInitialState()
            }

            3 -> {
                val target = target as ObneZaAdapter
                // The clicked view is marked selected before the listener receives footerPosition.
                view.isSelected = true
                target.listener.onTabSelected(target.footerPosition)
            }

            else -> {
                val target = target as ProfileFragment
                // The dialog is built from three string resources and shown on the parent fragment
                // manager under DIALOG_TAG.
                AuthDialog.Dialog
                    .create(
                        message = target.getString(R.string.auth_dialog_message4),
                        title = target.getString(R.string.auth_dialog_title),
                        positiveButton = target.getString(R.string.auth_dialog_button),
                    )
                    .show(target.parentFragmentManager, AuthDialog.DIALOG_TAG)
            }
        }
    }
}
