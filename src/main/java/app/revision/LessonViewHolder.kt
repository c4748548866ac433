/*
 * Binds one lesson row into a card. The row shows a progress icon, premium or free styling, an
 * optional author block and a bottom spacing. Card clicks go through LessonClickListener or
 * PremiumAccessClickListener, and these call back into the two lambdas this holder carries. Each
 * branch of bind sets every property the other branch changes. This keeps a recycled card from
 * showing the state of the row it held before.
 */
package app.revision

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding2 as CardItemBinding
import app.course.ContentAuthor
import app.course.LessonProgress
import app.referrer.DimensionUtils
import app.ui4.AvatarImageRequest
import app.ui4.loadImage
import com.garrino.education.community.R

/**
 * The two lambdas are public because the click listener classes invoke them directly.
 */
class LessonViewHolder(
    private val binding: CardItemBinding,
    private val context: Context,
    val onLessonClick: (String, String) -> Unit,
    val displayPremiumAccessDialog: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.card) {

    fun bind(
        id: String,
        title: String,
        progress: LessonProgress,
        isPremium: Boolean,
        author: ContentAuthor?,
        isLast: Boolean
    ) {
        with(binding) {
            subtitleText.setText(title)
            // Icon and its description depend on the progress state's position
            when (progress.ordinal) {
                0 -> {
                    startIcon.setImageResource(R.drawable.ic_lesson_not_started)
                    startIcon.contentDescription = context.getString(R.string.lesson_status_not_started)
                }
                1 -> {
                    startIcon.setImageResource(R.drawable.ic_lesson_in_progress)
                    startIcon.contentDescription = context.getString(R.string.lesson_status_in_progress)
                }
                2 -> {
                    startIcon.setImageResource(R.drawable.ic_lesson_done)
                    startIcon.contentDescription = context.getString(R.string.lesson_status_done)
                }
            }

            // A premium card gets a 1dp stroke, a flat background and a visible end icon, and its
            // click opens the premium access dialog instead of the lesson.
            if (isPremium) {
                card.strokeWidth = DimensionUtils.dpToPx(1)
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.leftColor))
                card.cardElevation = 0f
                subtitleText.setTextColor(ContextCompat.getColor(context, R.color.greyishBrownColor))
                endIcon.visibility = View.VISIBLE
                // The listener is replaced on every bind, so a recycled card never keeps the id of
                // its previous row.
                card.setOnClickListener(PremiumAccessClickListener(this@LessonViewHolder, id, title))
            } else {
                card.strokeWidth = 0
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.whiteColor))
                card.cardElevation = DimensionUtils.dpToPxFloat(1f)
                subtitleText.setTextColor(ContextCompat.getColor(context, R.color.brownishGreyColor))
                endIcon.visibility = View.GONE
                card.setOnClickListener(LessonClickListener(this@LessonViewHolder, id, title))
            }

            // The verified badge shows only when an author exists and is marked verified; with no
            // author the whole block is hidden.
            if (author != null) {
                divider.visibility = View.VISIBLE
                authorAvatar.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
                titleText.setText(author.name)
                authorAvatar.loadImage(author.avatarUrl, AvatarImageRequest())
                statusIcon.visibility = if (author.verified) View.VISIBLE else View.GONE
            } else {
                divider.visibility = View.GONE
                titleText.visibility = View.GONE
                authorAvatar.visibility = View.GONE
                statusIcon.visibility = View.GONE
            }

            // This cast assumes the card sits in a parent whose layout params support margins. For
            // example, the last row gets a 12dp bottom margin and every other row gets 4dp.
            val params = card.layoutParams as ViewGroup.MarginLayoutParams
            if (isLast) {
                params.bottomMargin = DimensionUtils.dpToPx(12)
            } else {
                params.bottomMargin = DimensionUtils.dpToPx(4)
            }
        }
    }
}
