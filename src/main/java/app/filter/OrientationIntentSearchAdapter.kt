/*
 * Shows a RecyclerView list that mixes title rows with diploma and job rows the user can pick.
 * Lists handed to submitItems go through ListAdapter, which compares them with
 * SearchItemDiffCallback. getItemViewType puts each row in type 0 or 1, onCreateViewHolder builds
 * the matching holder for that type, and onBindViewHolder fills it in. Diploma rows get
 * onDiplomaClick and job rows get onJobClick, and each click passes the row's name. A selected row
 * is drawn with a highlight colour and a check icon.
 */
package app.filter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextHolderBinding
import app.binding.TextItemBinding
import com.garrino.education.community.R

class OrientationIntentSearchAdapter(
    val context: Context,
    private val onDiplomaClick: DiplomaClickFunction,
    private val onJobClick: JobClickFunction
) : ListAdapter<OrientationIntentSearchAdapter.Item, RecyclerView.ViewHolder>(SearchItemDiffCallback()) {

    /**
     * The three row kinds are data classes, so == compares every field, and SearchItemDiffCallback
     * depends on that to spot a change in isSelected.
     */
    sealed class Item {
        data class Title(val text: String) : Item()

        data class Diploma(val name: String, val isSelected: Boolean) : Item()

        data class Job(val name: String, val isSelected: Boolean) : Item()

        /** The rows under the names the filter screen builds them with. */
        companion object {
            fun TitleItem(text: String): Item = Title(text)

            fun DiplomaItem(diplomaName: String, isSelected: Boolean): Item = Diploma(diplomaName, isSelected)

            fun JobItem(jobName: String, isSelected: Boolean): Item = Job(jobName, isSelected)
        }
    }

    /** Shows [items] in place of the list shown (the differences are worked out off the main thread). */
    fun submitItems(items: List<Item>) = submitList(items)

    /**
     * This is lazy, so the context is first read when the first holder is created, not when the
     * adapter is built.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * These numbers must match the branches in onCreateViewHolder. Diploma and Job share type 1,
     * so a holder from one kind can be recycled for the other.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Item.Title -> 0
            is Item.Diploma, is Item.Job -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position)
                // The cast holds because type 0 is given only to Title, and only type 0 creates a
                // TitleViewHolder.
                val titleItem = item as Item.Title
                holder.binding.textView.text = titleItem.text
            }
            is ItemViewHolder -> {
                // A Title never reaches an ItemViewHolder, so the empty branch below does nothing.
                when (val item = getItem(position)) {
                    is Item.Diploma -> {
                        holder.bind(item.name, item.isSelected, onDiplomaClick)
                    }
                    is Item.Job -> {
                        holder.bind(item.name, item.isSelected, onJobClick)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val rootView = layoutInflater.inflate(R.layout.layout_two_lines, parent, false)
                TitleViewHolder(TextHolderBinding.bind(rootView))
            }
            1 -> {
                val binding = TextItemBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(binding)
            }
            else -> {
                // Reaching this means getItemViewType returned a number that this method has no
                // branch for.
                throw IllegalStateException("Unhandled view type $viewType in ${OrientationIntentSearchAdapter::class.java.simpleName}")
            }
        }
    }

    /**
     * The binding's textView is the holder's root view, and its text is set directly in
     * onBindViewHolder.
     */
    inner class TitleViewHolder(val binding: TextHolderBinding) : RecyclerView.ViewHolder(binding.textView)

    inner class ItemViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.textView) {
        /**
         * Both branches set the background and the end drawable, so a recycled holder that was
         * selected before loses its highlight and check icon.
         */
        fun bind(text: String, isSelected: Boolean, onClick: (String) -> Unit) {
            binding.textView.text = text

            binding.textView.run {
                if (isSelected) {
                    setBackgroundColor(ContextCompat.getColor(this@OrientationIntentSearchAdapter.context, R.color.favorite_blue))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_small, 0)
                } else {
                    setBackgroundColor(Color.TRANSPARENT)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                // The listener is replaced on every bind and captures this row's text, so a
                // recycled view reports its current row and not an older one.
                setOnClickListener { onClick.invoke(text) }
            }
        }
    }
}
