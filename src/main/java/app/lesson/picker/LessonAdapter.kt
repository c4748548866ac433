/*
 * RecyclerView adapter showing a header row followed by selectable items, with the chosen ids kept
 * in selectedIds. Row clicks and checkbox changes both go to ItemViewHolder.toggleSelection, which
 * edits selectedIds, rebinds every row and passes a copy of the selection to onSelectionChanged.
 * selectionMode switches between multi-select with checkboxes and single-select, where a selected
 * row shows an icon instead. Callers fill items and set headerText, then call updateItems to
 * redraw.
 */
package app.lesson.picker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.garrino.education.community.R
import app.binding.CheckItemBinding
import app.binding.TitleOnlyBinding
import app.referrer.DimensionUtils

class LessonAdapter(
    private val context: Context,
    private val onSelectionChanged: (List<String>) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    var headerText: String? = null
    /**
     * True allows several selected ids and shows checkboxes; false keeps at most one id and hides
     * checkboxes.
     */
    var selectionMode: Boolean = false

    private val inflater by lazy { LayoutInflater.from(context) }
    val items: MutableList<SelectionItem> = arrayListOf()
    /**
     * Holds ids in the order they were selected; rows are matched against it by item id, not
     * position.
     */
    val selectedIds: MutableList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            ViewType.Header -> {
                val binding = TitleOnlyBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            ViewType.Item -> {
                val binding = CheckItemBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }

            else -> error(
                "Unhandled view type $viewType " +
                        "in ${LessonAdapter::class.java.simpleName}"
            )
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> with(holder) {
                binding.textView.text = headerText
            }

            is ItemViewHolder -> {
                // Position 0 is the header, so items are shifted by one: position 3 shows
                // items[2].
                val item = items[position - 1]
                 with(holder) {
                     val label = binding.titleText
                     val checkBox = binding.checkBox
                     val icon = binding.iconImage

                     label.text = item.title

                     val isItemSelected = selectedIds.contains(item.id)

                     if (selectionMode) {
                         checkBox.isVisible = true
                         // The start padding is dropped because the checkbox already sits at the
                         // start of the row.
                         label.setPaddingRelative(0, label.paddingTop, label.paddingEnd, label.paddingBottom)
                         icon.isGone = true

                         // The listener is removed before setting isChecked so that restoring
                         // state on a recycled holder does not call toggleSelection and flip the
                         // selection.
                         checkBox.setOnCheckedChangeListener(null)
                         checkBox.isChecked = isItemSelected
                         checkBox.setOnCheckedChangeListener(ItemCheckedListener(holder, item))
                     } else {
                         checkBox.isGone = true
                         // With no checkbox, the label gets 16dp of start padding instead.
                         label.setPaddingRelative(DimensionUtils.dpToPx(16), label.paddingTop, label.paddingEnd, label.paddingBottom)
                         icon.isVisible = isItemSelected
                     }

                     val container = binding.container

                     if (isItemSelected) {
                         container.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_outlined_spotlight)
                         label.setTextColor(ContextCompat.getColor(context, R.color.launchpad))
                         label.typeface = Typeface.DEFAULT_BOLD
                     } else {
                         container.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_outlined_spechl)
                         label.setTextColor(ContextCompat.getColor(context, R.color.faded))
                         label.typeface = Typeface.DEFAULT
                     }

                     // The whole row toggles too, so in single-select mode, where the checkbox is
                     // hidden, a tap still selects.
                     container.setOnClickListener(ItemClickListener(holder, item))
                }
            }
        }
    }

    /** Shows the items and selection set since the last call. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems() = notifyDataSetChanged()

    override fun getItemViewType(position: Int): Int =
        if (position == 0) ViewType.Header else ViewType.Item

    /**
     * One extra row for the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int = items.count() + 1

    inner class HeaderViewHolder(val binding: TitleOnlyBinding) : ViewHolder(binding.textView)

    inner class ItemViewHolder(val binding: CheckItemBinding) : ViewHolder(binding.container) {
        @SuppressLint("NotifyDataSetChanged")
        fun toggleSelection(id: String) {
            val selected = selectedIds.contains(id)

            // Tapping a selected id removes it, which can leave the selection empty in either
            // mode.
            if (selected) {
                selectedIds.remove(id)
            } else {
                // In single-select mode the old choice is cleared first: with [a] selected,
                // tapping b gives [b]; in selection mode it gives [a, b].
                if (!selectionMode) {
                    selectedIds.clear()
                }
                selectedIds.add(id)
            }
            // Every row is rebound because clearing can change rows other than the tapped one.
            notifyDataSetChanged()
            // A copy is passed, so later toggles do not change the list the callback keeps.
            onSelectionChanged(selectedIds.toList())
        }
    }
}

// View types: the header sits at position 0, items follow.
private object ViewType {
    const val Header = 1
    const val Item = 2
}
