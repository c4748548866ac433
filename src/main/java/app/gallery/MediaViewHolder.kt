package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding

/**
 * One media of MediaAdapter. The content frame stands in for the image while it loads (the adapter
 * shows it on every bind); it goes once the image is loaded and stays when the load fails.
 */
class MediaViewHolder(val binding: FrameItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onOkulusImageLoaded() {
        binding.contentFrame.visibility = View.GONE
    }

    fun onOkulusImageError() {
        binding.contentFrame.visibility = View.VISIBLE
    }
}
