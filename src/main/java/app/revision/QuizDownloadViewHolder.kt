/*
 * Binds one revision quiz card: the title, an icon and subtitle for the download state, styling
 * and tap actions that depend on access and ownership, an optional author row, and live download
 * progress. Every bind first unregisters the progress callback kept in pendingDownload, then
 * registers a fresh QuizDownloadCallback for the current quiz and keeps it, so a recycled holder
 * follows only its latest quiz. Taps go to QuizActionListener: the card opens the quiz, the action
 * icon can start a download, and the badge deletes or opens the quiz depending on access and
 * ownership.
 */
package app.revision
import com.garrino.education.community.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircularCardBinding as CardDownloadBinding
import app.media.DownloadMediaListener
import app.media.MediaCallback
import app.course.ContentAuthor
import app.revision.QuizDownloadState as DownloadProgress
import app.ui4.AvatarImageRequest
import app.ui4.loadImage
import app.referrer.DimensionUtils

class QuizDownloadViewHolder internal constructor(
    val binding: CardDownloadBinding,
    val context: Context,
    internal val downloadMediaListener: DownloadMediaListener,
    val listener: QuizActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Quiz id and callback last registered with downloadMediaListener, kept so the next bind can
     * unregister them; null before the first bind.
     */
    var pendingDownload: Pair<String, MediaCallback>? = null

    /**
     * Rebuilds the card from the arguments alone; isLast only decides the bottom margin, and
     * count, percentage and itemCount only feed the subtitle text.
     */
    fun bind(
        quizId: String,
        quizTitle: String,
        state: DownloadProgress,
        count: Int,
        hasFullAccess: Boolean,
        itemCount: Int,
        percentage: Float?,
        isUserQuiz: Boolean,
        contentCommittee: ContentAuthor?,
        isLast: Boolean
    ) {
        // Remove previous pending listener for recycled view
        pendingDownload?.let { (oldId, oldCallback) ->
            downloadMediaListener.removeMediaProgressListener(oldId, oldCallback)
            // Cleared here, so a stale pair is never removed twice.
            pendingDownload = null
        }

        binding.footerText.text = quizTitle
        val subtitle = binding.subtitleText
        val actionImage = binding.actionImage
        // Only a downloadable quiz's icon starts its download (set below).
        actionImage.setOnClickListener(null)

        // Each download state sets its own icon, accessibility description and plural subtitle;
        // count both picks the plural form and fills the first placeholder.
        when (state) {
            DownloadProgress.NOT_DOWNLOADED -> {
                actionImage.setImageResource(R.drawable.ic_icon_download)
                actionImage.contentDescription = context.getString(R.string.status_not_downloaded)
                subtitle.text = context.resources.getQuantityString(R.plurals.resources_number, count, count)
            }
            DownloadProgress.DOWNLOADED -> {
                actionImage.setImageResource(R.drawable.ic_icon_delete)
                actionImage.contentDescription = context.getString(R.string.status_downloaded)
                subtitle.text = context.resources.getQuantityString(R.plurals.resources_downloaded_fraction, count, count)
            }
            DownloadProgress.IN_PROGRESS -> {
                actionImage.setImageResource(R.drawable.ic_icon_progress)
                actionImage.contentDescription = context.getString(R.string.status_in_progress)
                // The in-progress and paused texts take count, the formatted percentage and
                // itemCount as format arguments, in that order.
                val formattedPercentage = percentage?.toPercentFormatted()
                subtitle.text = context.resources.getQuantityString(R.plurals.resources_downloading_fraction, count, count, formattedPercentage, itemCount)
            }
            DownloadProgress.PAUSED -> {
                actionImage.setImageResource(R.drawable.ic_icon_paused)
                actionImage.contentDescription = context.getString(R.string.status_paused)
                val formattedPercentage = percentage?.toPercentFormatted()
                subtitle.text = context.resources.getQuantityString(R.plurals.resources_paused_fraction, count, count, formattedPercentage, itemCount)
            }
        }

        val badge = binding.badgeImage
        val status = binding.statusImage
        val card = binding.root
        // Full access gives an outlined, flat white card; without it the card has no stroke, a
        // filled background, a 1dp elevation and the same grey for both texts.
        if (hasFullAccess) {
            card.strokeWidth = DimensionUtils.dpToPx(1)
            card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            card.cardElevation = 0f
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown_two))

            // With full access, the user's own quiz swaps the status image for a bin badge that
            // deletes it; any other quiz shows the status image and its action icon starts a
            // download.
            if (isUserQuiz) {
                status.visibility = View.GONE
                badge.setImageResource(R.drawable.ic_icon_bin)
                badge.visibility = View.VISIBLE
                badge.setOnClickListener {
                    listener.onQuizDeleteClick(quizId)
                }
            } else {
                status.visibility = View.VISIBLE
                badge.visibility = View.GONE
                actionImage.setOnClickListener {
                    listener.onQuizDownloadClick(quizId, quizTitle)
                }
            }
        } else {
            card.strokeWidth = 0
            card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.sage_two))
            card.cardElevation = DimensionUtils.dpToPxFloat(1f)
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown_three))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown_three))
            status.visibility = View.GONE
            badge.visibility = View.VISIBLE
            // Without full access the badge is always shown: a bin that deletes the user's own
            // quiz, or a grey premium icon that opens any other quiz.
            if (isUserQuiz) {
                badge.setImageResource(R.drawable.ic_icon_bin)
                badge.setOnClickListener {
                    listener.onQuizDeleteClick(quizId)
                }
            } else {
                badge.setImageResource(R.drawable.premium_icon_grey)
                badge.setOnClickListener {
                    listener.onQuizOpenClick(quizId)
                }
            }
        }
        // A download of this quiz, started here or before, is followed on the card. The pair is
        // stored before registering, so a later bind can remove it.
        val callback = QuizDownloadCallback(this, quizId)
        pendingDownload = quizId to callback
        downloadMediaListener.downloadMediaProgress(quizId, callback)

        val committeeBadge = binding.closeImage
        val divider = binding.divider
        val authorAvatar = binding.authorAvatar
        val committeeName = binding.titleText
        // A null author hides the divider, name, avatar and verification mark together; otherwise
        // the mark shows only for a verified author.
        if (contentCommittee != null) {
            divider.isVisible = true
            committeeName.isVisible = true
            authorAvatar.isVisible = true
            committeeName.text = contentCommittee.name
            authorAvatar.loadImage(contentCommittee.avatarUrl, AvatarImageRequest())
            committeeBadge.isVisible = contentCommittee.verified
        } else {
            listOf(divider, committeeName, authorAvatar, committeeBadge).forEach {
                it.isVisible = false
            }
        }

        // A tap anywhere else on the card opens the quiz; the bottom margin set below is 12dp for
        // the last card and 4dp for every other.
        card.setOnClickListener {
            listener.onQuizOpenClick(quizId)
        }
        (card.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (isLast) DimensionUtils.dpToPx(12) else DimensionUtils.dpToPx(4)
    }

    /** The card's listener, under the names the chapter quiz list uses. */
    typealias Listener = QuizActionListener
    typealias QuizListener = QuizActionListener

    /**
     * Implementers supply the four quiz-named callbacks; onDeleteClick and onDownloadClick just
     * forward to them.
     */
    interface QuizActionListener {
        fun onQuizDownloaded(quizId: String)
        fun onQuizDeleteClick(quizId: String)
        fun onQuizDownloadClick(quizId: String, quizTitle: String)
        fun onQuizOpenClick(quizId: String)

        /** The delete tap of a card, under the name its click listeners call. */
        fun onDeleteClick(quizId: String) = onQuizDeleteClick(quizId)

        /** The download tap of a card, under the name its click listeners call. */
        fun onDownloadClick(quizId: String, quizTitle: String) = onQuizDownloadClick(quizId, quizTitle)
    }

}
