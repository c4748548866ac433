package midavo
import com.garrino.education.community.R

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FlexCardBinding
import app.binding.ProgressBarBinding
import app.binding.TextItemBinding2
import app.community.editor.EditorViewHolder
import app.onboarding.formation.ImageLoaderProvider
import community.model.ResponseWithPostInfo
import app.ui4.formatRelativeTime
import formatting.TextFormatter

/**
 * Adapter displaying the user's responses as cards.
 */
class MidaVoAdapter(
    val context: Context,
    val onResponseClick: (String, String, String) -> Unit
) : PagingDataAdapter<ResponseWithPostInfo, RecyclerView.ViewHolder>(ResponseDiffCallback()) {

    val inflater: Lazy<LayoutInflater> = lazy(
        InflaterProvider(this)
    )
    val imageLoader: Lazy<TextFormatter> = lazy(
        ImageLoaderProvider(1, this)
    )

    override fun getItemViewType(position: Int): Int {
        // peek reads the slot without triggering a page load. A null slot is a placeholder that
        // has not loaded yet, so it gets a progress row.
        return if (peek(position) != null) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_LOADING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = FlexCardBinding.inflate(inflater.value, parent, false)
                ResponseViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val binding = ProgressBarBinding.inflate(inflater.value, parent)
                EditorViewHolder(binding)
            }
            else -> error("Unhandled view type $viewType in ${MidaVoAdapter::class.java.simpleName}")
        }
    }

    inner class ResponseViewHolder(
        val binding: FlexCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ResponseViewHolder) {
            // The cast fails on a placeholder. getItemViewType only gives a ResponseViewHolder to
            // non-null slots.
            val response = getItem(position) as ResponseWithPostInfo

            // Build the heading with the post title
            val postTitle = response.postTitle
            // The spans below assume the title sits at the very end of the string. For example,
            // text of length 30 with a title of 8 gives the range 22 to 30.
            val textToSet = context.getString(R.string.community_my_responses_answered_post, postTitle)
            val spannableString = SpannableString(textToSet)

            // Add bold formatting to the post title
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                textToSet.length - postTitle.length,
                textToSet.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Add underline formatting to the post title
            spannableString.setSpan(
                UnderlineSpan(),
                textToSet.length - postTitle.length,
                textToSet.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Add color formatting to the post title
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.dgs_blue)),
                textToSet.length - postTitle.length,
                textToSet.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Set the formatted text to the subtitle
            holder.binding.subtitleText.text = spannableString

            // Populate tags in the flexboxLayout
            val flexboxLayout = holder.binding.flexLayout
            // Holders are recycled, so tags from a previously bound response must be cleared
            // before adding this one's.
            flexboxLayout.removeAllViews() // Remove previous views

            for (tag in response.postTags) {
                // Each tag gets its own view inside the flex layout.
                val tagView = TextItemBinding2.inflate(inflater.value, flexboxLayout)
                tagView.textView.text = tag
            }
            imageLoader.value.setFormattedText(holder.binding.footerText, response.content)

            val timestamp = response.publicationDateTimestamp
            // Hidden rather than left with stale text from a reused holder when there is no
            // publication date.
            if (timestamp != null) {
                holder.binding.descriptionText.text = context.formatRelativeTime(timestamp)
                holder.binding.descriptionText.isVisible = true
            } else {
                holder.binding.descriptionText.isVisible = false
            }

            // Set the clap count, shortened to thousands from 1000 on
            val clapCount = response.clapCount
            // Integer division truncates: 1999 claps shows as 1 thousand, while 999 stays "999".
            val formattedCount = if (clapCount >= 1_000) {
                context.getString(R.string.community_feed_clap_count_thousands, clapCount / 1000)
            } else {
                clapCount.toString()
            }

            // The plural form is chosen from the exact count, not the shortened one.
            val text = context.resources.getQuantityString(
                R.plurals.community_post_clap_count,
                clapCount,
                formattedCount
            )
            holder.binding.titleText.text = text


            // Open the post when the card is clicked
            holder.binding.card.setOnClickListener(ResponseDetailClickListener(this, response))

            // Open the post when the content is clicked (identical to the card click listener)
            holder.binding.footerText.setOnClickListener(ResponseCommentClickListener(this, response))
        }
    }

    /**
     * Called when the view goes away. The cards load no images (the text formatter renders text
     * only), so no request is pending.
     */
    fun cancelRequests() {
    }

    /** Gives the layout inflater of the adapter's context, on first use. */
    private class InflaterProvider(private val adapter: MidaVoAdapter) : () -> LayoutInflater {
        override fun invoke(): LayoutInflater = LayoutInflater.from(adapter.context)
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
