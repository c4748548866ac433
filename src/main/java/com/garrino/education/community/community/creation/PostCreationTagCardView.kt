/*
 * Card on the post creation screen that shows either a title prompt or the chosen tags as chips in
 * a flex layout. The constructor inflates the layout, binds its four children and applies two
 * styled attributes. setSelectedTags rebuilds the chips and switches which views are visible, and
 * setOnSelectTagClickListener wires the title and subtitle to one callback.
 */
package com.garrino.education.community.community.creation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.garrino.education.community.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import app.binding.PostTagsBinding
import app.binding.TextItemBinding2
import com.garrino.education.community.R.styleable as Styleable
import app.community.tags.OptionClickListener
import postcreation.TagCardClickListener

class PostCreationTagCardView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    /**
     * Lazy through the provider object, so LayoutInflater.from(context) runs once, on first use in
     * init, and the same inflater builds every chip.
     */
    private val inflater by lazy(InflaterProvider(context))
    private val tagViews: PostTagsBinding?

    init {
        inflater.inflate(R.layout.post_create_add_tag_view, this)
        val titleText = ViewBindings.findChildViewById<TextView>(this, R.id.title_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title_text))
        val subtitleText = ViewBindings.findChildViewById<TextView>(this, R.id.subtitle_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subtitle_text))
        // Looked up as a TextView despite its name; it receives the first styled attribute as
        // text.
        val imageView = ViewBindings.findChildViewById<TextView>(this, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imageView))
        val tagsLayout = ViewBindings.findChildViewById<FlexboxLayout>(this, R.id.tags_layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tags_layout))
        tagViews = PostTagsBinding(
            this,
            titleText,
            subtitleText,
            imageView,
            tagsLayout
        )
        // Attributes are read by index, 0 to imageView and 1 to titleText, and a missing one gives
        // null text; the TypedArray is recycled once both are read.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, Styleable.PostCreationTagCardView)
            imageView.setText(ta.getString(0))
            titleText.setText(ta.getString(1))
            ta.recycle()
        }
    }

    fun setSelectedTags(selectedTagList: List<String>) {
        // Clearing first makes repeated calls replace the chips rather than append to them.
        tagViews?.tagsLayout?.removeAllViews()
        if (tagViews != null) {
            for (tags in selectedTagList) {
                val binding = TextItemBinding2.inflate(inflater, tagViews.tagsLayout, true)
                binding.textView.setText(tags)
            }
        }
        // Example: for ["a", "b"] two chips are added, the title hides and the tags and subtitle
        // show; an empty list leaves no chips and shows only the title.
        val hasTags = !selectedTagList.isEmpty()
        tagViews?.titleText?.setVisibility(if (hasTags) GONE else VISIBLE)
        tagViews?.tagsLayout?.setVisibility(if (hasTags) VISIBLE else GONE)
        tagViews?.subtitleText?.setVisibility(if (hasTags) VISIBLE else GONE)
    }

    fun setOnSelectTagClickListener(listener: () -> Unit) {
        // Title and subtitle each get a listener built from the same callback and index 0.
        tagViews?.titleText?.setOnClickListener(TagCardClickListener(0, listener))
        tagViews?.subtitleText?.setOnClickListener(OptionClickListener(0, listener))
    }

    private class InflaterProvider(private val context: Context) :
        () -> LayoutInflater {
        override fun invoke(): LayoutInflater {
            return LayoutInflater.from(context)
        }
    }
}
