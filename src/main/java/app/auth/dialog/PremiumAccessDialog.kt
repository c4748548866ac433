/*
 * Builds a confirmation dialog whose message depends on the kind of locked content. The content
 * comes from arguments that newInstance or create stores in the fragment's Bundle. The three lazy
 * properties read that Bundle on first use, so they must not be read before the arguments are set.
 * onCreateDialog picks the message from accessType and, once the dialog shows, gives the positive
 * button a PremiumActionClickListener that receives this fragment.
 */
package app.auth.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.revision.PremiumActionClickListener
import app.ui4.getSerializableCompat
import com.garrino.education.community.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shown for locked content (a premium quiz, lesson or past paper, a quiz download, a lesson PDF).
 * Its positive button opens the premium screen through PremiumActionClickListener (which reads
 * accessType, contentId and contentTitle for analytics); the negative one closes it.
 */
class PremiumAccessDialog : DialogFragment() {

    enum class AccessType { PREMIUM_QUIZ, PREMIUM_LESSON, PREMIUM_PAST_PAPER, QUIZ_DOWNLOAD, LESSON_PDF }

    typealias Type = AccessType
    typealias PremiumAccessType = AccessType
    typealias PremiumType = AccessType

    /**
     * requireArguments throws IllegalStateException when no Bundle was set, while a Bundle without
     * a readable ACCESS_TYPE falls back to PREMIUM_QUIZ.
     */
    val accessType: Lazy<AccessType> = lazy {
        requireArguments().getSerializableCompat(ACCESS_TYPE, AccessType::class.java) ?: AccessType.PREMIUM_QUIZ
    }
    /**
     * These two use arguments?., so with no Bundle or no such key they yield null instead of
     * throwing.
     */
    val contentId: Lazy<String?> = lazy { arguments?.getString(CONTENT_ID) }
    val contentTitle: Lazy<String?> = lazy { arguments?.getString(CONTENT_TITLE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Used as an expression, this when must cover every AccessType, so a new constant fails to
        // compile until it gets a message here.
        val message = when (accessType.value) {
            AccessType.PREMIUM_QUIZ -> R.string.premium_access_dialog_quiz
            AccessType.PREMIUM_LESSON -> R.string.premium_access_dialog_lesson
            AccessType.PREMIUM_PAST_PAPER -> R.string.premium_access_dialog_past_paper
            AccessType.QUIZ_DOWNLOAD -> R.string.premium_access_dialog_quiz_download
            AccessType.LESSON_PDF -> R.string.premium_access_dialog_lesson_pdf
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.premium_access_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.premium_access_dialog_yes, null)
            .setNegativeButton(R.string.no_thanks, null)
            .create()
        // Set once shown, so the shared listener (not the dialog's own dismissal) handles the tap.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(PremiumActionClickListener(1, this))
        }
        return dialog
    }

    companion object PremiumAccessDialogFactory {
        @JvmField
        val TAG: String = PremiumAccessDialog::class.java.simpleName

        private const val ACCESS_TYPE = "ACCESS_TYPE"
        private const val CONTENT_ID = "CONTENT_ID"
        private const val CONTENT_TITLE = "CONTENT_TITLE"

        /**
         * The values go into the arguments Bundle, which lets the fragment read them again after
         * the system recreates it. The enum is stored as a Serializable and accessType reads it
         * back by its class.
         */
        fun newInstance(type: AccessType, quizId: String?, quizName: String?): PremiumAccessDialog =
            PremiumAccessDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ACCESS_TYPE, type)
                    putString(CONTENT_ID, quizId)
                    putString(CONTENT_TITLE, quizName)
                }
            }

        fun create(type: AccessType, premiumResourceId: String?, premiumResourceTitle: String?): PremiumAccessDialog =
            newInstance(type, premiumResourceId, premiumResourceTitle)
    }
}
