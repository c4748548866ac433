/*
 * Renders a filter panel as one RecyclerView list of five row kinds, built from Item lists
 * submitted to a ListAdapter that diffs them with FilterItemDiffCallback. getItemViewType maps
 * each Item subclass to an int, onCreateViewHolder inflates the binding for that int, and
 * onBindViewHolder fills the holder by casting the item at that position to the subclass its
 * holder type implies. Taps leave through the four constructor callbacks; expansion, counts and
 * selection come only from the submitted items.
 */
package com.garrino.education.community.community.feed.filter
import com.garrino.education.community.R

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonOnlyBinding
import app.binding.CaptionTextBinding
import app.binding.CheckBoxBinding
import binding.FilterTypeTitleBinding
import app.binding.LabelValueBinding
import community.model.FilterType
import community.model.Tag
import com.garrino.education.community.community.feed.filter.FilterListAdapter.Item

class FilterListAdapter(
    private val context: Context,
    onSectionToggle: FilterTypeSelectionAction,
    onSectionSelectAll: ClearFilterAction,
    onSectionFilterSearch: OpenFilterSearchAction,
    onFilterToggle: FilterCheckAction,
) : ListAdapter<Item, RecyclerView.ViewHolder>(FilterItemDiffCallback()) {

    /** The callbacks, under the names the rows' listeners call them by. */
    val onFilterTypeTitleClick = onSectionToggle
    val clearFilters = onSectionSelectAll
    val openFilterSearch = onSectionFilterSearch
    val onFilterCheckAction = onFilterToggle

    /**
     * The lookup is deferred until the first onCreateViewHolder, and every holder then shares this
     * one inflater.
     */
    private val inflater = lazy { LayoutInflater.from(context) }

    /**
     * Each subclass is one row kind; because the class is sealed, the when in getItemViewType
     * needs no else branch and stops compiling when a subclass is added without a view type.
     */
    sealed class Item {
        data class SectionTitle(val title: String, val isEnabled: Boolean) : Item()
        data class SearchBar(val hint: String, val filterType: FilterType) : Item()
        data class FilterCheckBox(
            val filter: Tag,
            val isSelected: Boolean,
        ) : Item()

        data class FilterTypeTitle(
            val title: String,
            val filterCount: Int,
            val filterType: FilterType,
            val isExpanded: Boolean,
            val isEnabled: Boolean,
        ) : Item()

        data class SeeMoreFilters(
            val additionalFilterCount: Int,
            val filterType: FilterType
        ) : Item()
    }

    /**
     * These numbers must match the branches of onCreateViewHolder and are not in declaration
     * order: a FilterCheckBox yields 2, which inflates a CheckBoxBinding holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Item.SectionTitle -> 0
            is Item.FilterCheckBox -> 2
            is Item.FilterTypeTitle -> 1
            is Item.SearchBar -> 3
            is Item.SeeMoreFilters -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch relies on getItemViewType and onCreateViewHolder agreeing; a
        // mismatch would throw ClassCastException here.
        when (holder) {
            is SectionTitleViewHolder -> {
                val item = getItem(position) as Item.SectionTitle
                holder.binding.valueText.text = item.title
                holder.binding.valueText.isEnabled = item.isEnabled
            }

            is FilterTypeTitleViewHolder -> {
                val item = getItem(position) as Item.FilterTypeTitle
                holder.binding.titleText.text = item.title
                val iconRes = if (item.isExpanded) {
                    R.drawable.ic_baseline_keyboard_arrow_up_24
                } else {
                    R.drawable.ic_baseline_keyboard_arrow_down_24
                }
                holder.binding.icon.setImageResource(iconRes)
                with(holder.binding) {
                    // The disabled branch undoes everything the enabled branch sets, because
                    // holders are recycled and a listener left from an earlier bind would act for
                    // an item that is now disabled.
                    if (item.isEnabled) {
                        titleText.isEnabled = true
                        icon.isEnabled = true
                        countText.text = item.filterCount.toString()
                        // With filterCount 3 the badge shows "3" and its clear area; with 0 both
                        // are hidden, so there is nothing to clear.
                        val visibility = if (item.filterCount > 0) View.VISIBLE else View.GONE
                        countText.visibility = visibility
                        clickArea.visibility = visibility
                        // The count badge clears the selected filters of this type
                        clickArea.setOnClickListener { clearFilters(item.filterType) }
                        // The whole item is passed, so the receiver gets isExpanded and filterType
                        // together.
                        root.setOnClickListener { onFilterTypeTitleClick(item) }
                    } else {
                        titleText.isEnabled = false
                        icon.isEnabled = false
                        countText.visibility = View.GONE
                        clickArea.visibility = View.GONE
                        root.setOnClickListener(null)
                    }
                }
            }

            is FilterCheckBoxViewHolder -> {
                val item = getItem(position) as Item.FilterCheckBox
                with(holder.binding.root) {
                    text = item.filter.label
                    // Detaching first keeps the programmatic isChecked below from firing a
                    // listener left by the holder's previous item.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isSelected
                    // The captured item still holds the old isSelected; the new state is only in
                    // the isChecked argument.
                    setOnCheckedChangeListener { _, isChecked ->
                        onFilterCheckAction(item, isChecked)
                    }
                }
            }

            is SearchBarViewHolder -> {
                val item = getItem(position) as Item.SearchBar
                holder.binding.root.text = item.hint
                // The search bar and the see-more row both call openFilterSearch with their filter
                // type.
                holder.binding.root.setOnClickListener { openFilterSearch(item.filterType) }
            }

            is SeeMoreFiltersViewHolder -> {
                val item = getItem(position) as Item.SeeMoreFilters
                with(holder.binding.root) {
                    // The count is formatted into the string resource, so 4 additional filters
                    // fill its placeholder with 4.
                    text = context.getString(R.string.select_more_filters_button_text, item.additionalFilterCount)
                    // OR keeps the flags the view already has, and rebinding a recycled view
                    // leaves underline set, not toggled.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { openFilterSearch(item.filterType) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SectionTitleViewHolder(
                LabelValueBinding.inflate(inflater.value, parent, false)
            )
            1 -> FilterTypeTitleViewHolder(
                FilterTypeTitleBinding.inflate(inflater.value, parent, false)
            )
            3 -> SearchBarViewHolder(
                ButtonOnlyBinding.inflate(inflater.value, parent, false)
            )
            2 -> FilterCheckBoxViewHolder(
                CheckBoxBinding.inflate(inflater.value, parent, false)
            )
            4 -> SeeMoreFiltersViewHolder(
                CaptionTextBinding.inflate(inflater.value, parent, false)
            )
            else -> error("Unhandled view type $viewType in ${this::class.java.simpleName}", )
        }
    }

    /**
     * Holders carry only their binding; all text, state and listeners are set in onBindViewHolder.
     */
    inner class FilterCheckBoxViewHolder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FilterTypeTitleViewHolder(val binding: FilterTypeTitleBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SearchBarViewHolder(val binding: ButtonOnlyBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SeeMoreFiltersViewHolder(val binding: CaptionTextBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SectionTitleViewHolder(val binding: LabelValueBinding) : RecyclerView.ViewHolder(binding.root)
}
