/*
 * Binds a paged list of PostShort items to rows: loaded posts get a post row, while null
 * placeholders from paging get a progress-bar row held by EditorViewHolder. Binding a post row
 * fills its labels, preview image, formatted preview text, tags, date and counts from the post,
 * and wires taps to onPostClick with the post's id and title. Image views of attached post rows
 * are collected so cancelRequests can cancel their pending Picasso loads at once. PostDiffCallback
 * decides which items paging treats as the same or changed.
 */
package app.community.ui
import com.garrino.education.community.R

import app.binding.FlexTagsBinding
import app.binding.ProgressBarBinding
import app.binding.TextItemBinding2
import app.community.editor.EditorViewHolder
import app.ui4.formatRelativeTime
import app.ui4.loadImageCentered
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import community.model.PostShort
import community.model.PostType
import formatting.TextFormatter

class PostAdapter(
        private val context: Context,
        private val onPostClick: (String, String) -> Unit
) : PagingDataAdapter<PostShort, ViewHolder>(PostDiffCallback()) {

    /**
     * Both helpers are built from context on first use and then reused for every row.
     */
    private val inflater by lazy { LayoutInflater.from(context) }
    private val richTextRenderer by lazy { TextFormatter(context) }

    override fun getItemViewType(pos: Int): Int {
        // Paging gives null for items not yet loaded, and those get the progress-bar row.
        return when (getItem(pos)) {
            null -> EDITOR_VIEW_TYPE
            else -> POST_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            POST_VIEW_TYPE -> {
                val binding = FlexTagsBinding.inflate(inflater, parent, false)
                PostViewHolder(binding)
            }
            EDITOR_VIEW_TYPE -> {
                val binding = ProgressBarBinding.inflate(inflater, parent)
                EditorViewHolder(binding)
            }
            else -> throw IllegalStateException("Unhandled view type $viewType in ${PostAdapter::class.java.simpleName}")
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        when (viewHolder) {
            is PostViewHolder -> {
                // Non-null here, because a PostViewHolder is only created for the post view type,
                // which getItemViewType gives only to loaded items.
                val post = getItem(pos)!!
                when (post.type) {
                    PostType.QUESTION -> {
                        viewHolder.binding.label1.text = context.getString(R.string.post_type_question_description)
                        viewHolder.binding.label1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_vector_box_text, 0, 0, 0)
                    }
                    PostType.RESOURCE -> {
                        viewHolder.binding.label1.text = context.getString(R.string.post_type_resource_description)
                        viewHolder.binding.label1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_vector_folder, 0, 0, 0)
                    }
                }

                viewHolder.binding.footerText.text = post.title

                val image = viewHolder.binding.icon2
                // A missing or blank preview url hides the image, so the row leaves no empty space
                // for it.
                if (post.imagePreviewUrl.isNullOrBlank()) {
                    image.isGone = true
                } else {
                    image.loadImageCentered(post.imagePreviewUrl!!, "d")
                    image.isVisible = true
                }

                richTextRenderer.setFormattedText(viewHolder.binding.counterText, post.textPreview)
                viewHolder.binding.icon1.isVisible = post.hasMoreText

                val tagsLayout = viewHolder.binding.tagsLayout
                // Holders are reused, so tags from the previously bound post are removed first; an
                // empty tag list leaves the layout empty.
                tagsLayout.removeAllViews()
                for (tag in post.tagList) {
                    val textItemBinding = TextItemBinding2.inflate(inflater, tagsLayout)
                    textItemBinding.textView.text = tag
                }

                val showDate = viewHolder.binding.label2
                val timestamp = post.publicationDateTimestamp
                if (timestamp != null) {
                    showDate.text = context.formatRelativeTime(timestamp)
                    showDate.isVisible = true
                } else {
                    showDate.isGone = true
                }

                // The response count both selects the plural form and fills the number into it.
                viewHolder.binding.title.text =
                        context.resources.getQuantityString(R.plurals.response_count, post.responseCount,
                                post.responseCount)

                val clapCount = post.clapCount
                val clapCountStr =
                        when {
                            clapCount >= 1000 -> context.getString(R.string.count_float_format, clapCount / 1000)
                            else -> clapCount.toString()
                        }
                // The plural form is chosen from the raw clap count, even when the shown number is
                // the shortened one.
                viewHolder.binding.subtitle.text = context.resources.getQuantityString(
                        R.plurals.clap_count, clapCount, clapCountStr)

                viewHolder.binding.rootLayout.setOnClickListener {
                    onPostClick(post.id, post.title)
                }

                // The preview text gets its own listener with the same callback, so a tap there
                // also reports the post's id and title.
                viewHolder.binding.counterText.setOnClickListener {
                    onPostClick(post.id, post.title)
                }
            }
        }
    }

    inner class PostViewHolder(val binding: FlexTagsBinding) : ViewHolder(binding.rootLayout)

    /** Image views of the rows shown, whose pending loads [cancelRequests] cancels. */
    private val imageViews = mutableSetOf<ImageView>()

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        /**
         * Only post rows carry an image; being a set, a recycled holder attached again adds no
         * duplicate, and nothing removes views on detach, so it holds every post image attached
         * since the last cancelRequests.
         */
        if (holder is PostViewHolder) imageViews.add(holder.binding.icon2)
    }

    /** Cancels the image loads still pending, when the list's view goes away. */
    fun cancelRequests() {
        // Cancels by target view through Picasso's shared instance, then empties the set so later
        // attaches start afresh.
        imageViews.forEach { Picasso.get().cancelRequest(it) }
        imageViews.clear()
    }

    companion object {
        /**
         * Placeholders use 1 and loaded posts 0; onCreateViewHolder throws for any other value.
         */
        private const val EDITOR_VIEW_TYPE = 1
        private const val POST_VIEW_TYPE = 0
    }
}
