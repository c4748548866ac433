/*
 * Shows a list of Media items as image frames in a RecyclerView. DiffCallback lets ListAdapter
 * work out list changes. Each bind loads the media at screen width and a capped height, and makes
 * the image clickable with the adapter's quiz id.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui4.loadMedia
import com.garrino.education.community.R
import app.binding.FrameItemBinding
import app.feed.listeners.MediaClickListener
import app.referrer.toPx
import quiz.Media

class MediaAdapter(quizId: String) :
    ListAdapter<Media, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The quiz id goes to every image load as its download id and to every click listener.
     */
    private val currentQuizId: String = quizId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated without being attached, because RecyclerView attaches it itself.
        val binding = FrameItemBinding.inflate(inflater, parent, false)
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MediaViewHolder)?.also { h ->
            val media = getItem(position)
            val binding = h.binding
            // Holders are recycled, so visibility and margin are reset on every bind instead of
            // relying on earlier state.
            binding.contentFrame.visibility = View.VISIBLE

            (binding.textView.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin =
                16.toPx()

            binding.imageView.apply {
                // Width is the full screen width and height comes from the
                // cropped_image_max_height dimension; the holder's own methods handle success and
                // failure.
                loadMedia(
                    media = media,
                    downloadId = currentQuizId,
                    width = resources.displayMetrics.widthPixels,
                    height = resources.getDimensionPixelSize(R.dimen.cropped_image_max_height),
                    onLoadingSuccess = h::onOkulusImageLoaded,
                    onLoadingError = h::onOkulusImageError
                )
                // Each bind replaces the previous click listener, so a recycled view always opens
                // the media now bound to it.
                currentQuizId?.run { setOnClickListener(MediaClickListener(media, 2, currentQuizId)) }
            }
        }
    }


    object DiffCallback : DiffUtil.ItemCallback<Media>() {
        // Compares the two items by equality
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem

        // Compares the two items by identity
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem === newItem
    }

}
