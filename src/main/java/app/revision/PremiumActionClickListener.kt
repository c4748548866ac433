/*
 * Handles a click in one of two ways chosen by type: 0 treats target as a RevisionAdapter and runs
 * its openTrainingPapers callback. Any other value treats target as a PremiumAccessDialog, opens
 * the premium screen, logs a PremiumDialog analytics event and then dismisses the dialog.
 */
package app.revision

import android.view.View
import app.analytics.enrich.Analytics as AnalyticsProvider
import app.analytics.enrich.PremiumDialog
import app.analytics.enrich.PremiumDialog.PremiumDialogSource
import app.auth.dialog.PremiumAccessDialog
import com.garrino.education.community.premium.PremiumActivity

class PremiumActionClickListener(
    val type: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as RevisionAdapter).openTrainingPapers.invoke()
            else -> {
                val dialog = target as PremiumAccessDialog
                // The premium screen opens only while the dialog still has a context; the event
                // and the dismissal below happen either way.
                dialog.context?.let { context ->
                    dialog.startActivity(PremiumActivity.createIntent(context))
                }
                val analytics = AnalyticsProvider.analytics
                // Each dialog access type maps to the analytics source of the same name.
                val source = when (dialog.accessType.value) {
                    PremiumAccessDialog.AccessType.PREMIUM_QUIZ -> PremiumDialogSource.PREMIUM_QUIZ
                    PremiumAccessDialog.AccessType.PREMIUM_LESSON -> PremiumDialogSource.PREMIUM_LESSON
                    PremiumAccessDialog.AccessType.PREMIUM_PAST_PAPER -> PremiumDialogSource.PREMIUM_PAST_PAPER
                    PremiumAccessDialog.AccessType.QUIZ_DOWNLOAD -> PremiumDialogSource.QUIZ_DOWNLOAD
                    PremiumAccessDialog.AccessType.LESSON_PDF -> PremiumDialogSource.LESSON_PDF
                }
                val contentId = dialog.contentId.value
                val contentTitle = dialog.contentTitle.value
                analytics.track(PremiumDialog().apply {
                    screenName = "Dialog premium yes"
                    // Content id and title are spread in only when non-null, so a missing value
                    // leaves its key out of extras rather than mapping it to null; the source key
                    // is always present.
                    extras = mapOf(
                        *(if (contentId != null) arrayOf("premium_dialog_content_id" to contentId) else emptyArray()),
                        *(if (contentTitle != null) arrayOf("premium_dialog_content_title" to contentTitle) else emptyArray()),
                        "premium_dialog_source" to source.analyticsName
                    )
                })
                dialog.dismiss()
            }
        }
    }
}
