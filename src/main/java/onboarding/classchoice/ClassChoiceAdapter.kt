/*
 * Turns a list of SchoolLevel into a flat RecyclerView list with an optional header, one row per
 * level, the class rows of expanded levels, and a see-more row for a BTS level with more than ten
 * classes. submitLevels replaces the shared state (levels, expandedLevelIds, selectedClassId) and
 * expands the level holding the selection. selectClass changes the selection, may move the chosen
 * class into the first ten of the BTS level, and can report a Selection through
 * onSelectionChanged. Any change to that state only reaches the screen once rebuildItems
 * recomputes the items and hands them to ListAdapter for diffing.
 */
package onboarding.classchoice

import com.garrino.education.community.R
import app.binding.CardBinding2
import app.binding.ThumbItemBinding
import app.binding.TitleSubtitleBinding
import app.course.CategoryShort
import app.course.SchoolLevel
import app.binding.ItemHeaderBinding as PostCreationBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import app.feed.listeners.RelatedClickListener
import app.feed.listeners.SwitchClickListener
import app.feed.listeners.MediaClickListener

class ClassChoiceAdapter(
    val context: Context,
    val onSelectionChanged: (Selection?) -> Unit,
    val openSearchScreen: (List<CategoryShort>) -> Unit,
    val showAllHeader: Boolean
) : ListAdapter<ClassChoiceAdapter.Item, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Item>() {
        /**
         * Data-class equality, so a change in name, isExpanded or isSelected makes DiffUtil rebind
         * the row. HeaderItem is a single object, so it always equals itself.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

        /**
         * Header and see-more rows match by kind alone, while level and class rows match by id. A
         * class row therefore keeps its identity when only its selection flips, and shows as a
         * change rather than a removal plus insertion.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            when (oldItem) {
                is Item.HeaderItem -> newItem is Item.HeaderItem
                is Item.SeeMoreItem -> newItem is Item.SeeMoreItem
                is Item.SchoolLevelItem ->
                    newItem is Item.SchoolLevelItem && oldItem.id == newItem.id
                is Item.SchoolClassItem ->
                    newItem is Item.SchoolClassItem && oldItem.id == newItem.id
            }
    }
) {
    // Built on first use, which is the first onCreateViewHolder call.
    val inflater by lazy { LayoutInflater.from(context) }
    // The adapter's own copy of the submitted levels. selectClass may swap the BTS level for a
    // reordered copy, so rebuildItems reads this list, not the caller's.
    val levels = mutableListOf<SchoolLevel>()
    // Ids of levels whose class rows are shown. submitLevels clears it and adds at most one id.
    val expandedLevelIds = mutableListOf<String>()
    // Compared with each class id in rebuildItems to set isSelected. Null leaves every class
    // unselected.
    var selectedClassId: String? = null

    // Replaces all state, so expansions from earlier calls are dropped and only the level holding
    // selectedClassId opens.
    fun submitLevels(selectedClassId: String?, schoolLevelList: List<SchoolLevel>) {
        this.levels.clear()
        this.levels.addAll(schoolLevelList)
        this.selectedClassId = selectedClassId
        expandedLevelIds.clear()

        // Only the first level containing the selected id is expanded, and the loop breaks there.
        // For a BTS level, selectClass(…, false) moves a class at index 15 to index 0 so it falls
        // within the ten shown rows, without firing the callback.
        if (selectedClassId != null) {
            for (level: SchoolLevel in schoolLevelList) {
                val classId: CategoryShort? =
                    level.classList.firstOrNull { it.id == selectedClassId }
                if (classId != null) {
                    expandedLevelIds.add(level.id)
                    if (level.isBtsLevel) {
                        // expand and show at the top
                        selectClass(classId, false)
                    }
                    break
                }
            }
        }

        rebuildItems()
    }

    /**
     * Builds the flat item list from [levels]; a BTS level shows at most 10 classes
     * followed by a "see more" item.
     */
    fun rebuildItems() {
        val itemList = mutableListOf<Item>()

        if (showAllHeader) {
            itemList.add(Item.HeaderItem)
        }

        levels.map { level: SchoolLevel ->
            val isBtsLevel = level.isBtsLevel

            val levelId = level.id
            val items = level.classList

            // A BTS level keeps only its first ten classes. The sequence stops mapping after ten,
            // while other levels map every class.
            val classList =
                if (isBtsLevel) {
                    items
                        .asSequence()
                        .map {
                            Item.SchoolClassItem(
                                id = it.id,
                                name = it.title,
                                levelId = levelId,
                                isSelected = it.id == selectedClassId
                            )
                        }
                        .take(10)
                        .toList()
                } else {
                    items.map {
                        Item.SchoolClassItem(
                            id = it.id,
                            name = it.title,
                            levelId = levelId,
                            isSelected = it.id == selectedClassId
                        )
                    }
                }

            // A collapsed level adds only its own row. Its class rows and see-more row appear only
            // when it is expanded.
            val showClasses = expandedLevelIds.contains(levelId)
            itemList.add(Item.SchoolLevelItem(levelId, level.name, showClasses))

            if (showClasses) {
                itemList.addAll(classList)
                // See-more holds the full class list: with 14 classes the list shows ten rows plus
                // see-more carrying all 14. With exactly 10 classes there is no see-more row.
                if (isBtsLevel && items.size > 10) {
                    itemList.add(Item.SeeMoreItem(items))
                }
            }
        }

        // ListAdapter diffs this list against the current one using the callback above.
        submitList(itemList)
    }

    // selectedClassId is set even when no BTS level exists, but the rebuild and the callback only
    // happen when one does.
    fun selectClass(selectedBts: CategoryShort, propagateEvent: Boolean) {
        selectedClassId = selectedBts.id

        // Only the first BTS level is considered.
        val indexOf: Int = levels.indexOfFirst { it.isBtsLevel }

        if (indexOf >= 0) {
            var level: SchoolLevel = levels[indexOf]
            // Gives -1 when the class is not in this level, which is below 10, so no reordering
            // happens.
            val selectedIndex = level.classList.indexOfFirst { it.id == selectedBts.id }
            val levelId: String = level.id
            if (selectedIndex >= 10) {
                // selected class is not inside first 10 element, so move it to first
                val list = level.classList.toMutableList()
                // Index 12 moves to 0 and old indexes 0–11 shift to 1–12, so the class formerly at
                // index 9 drops out of the ten shown rows.
                list.removeAt(selectedIndex)
                list.add(0, selectedBts)

                // A new SchoolLevel with the same id, name and flag is put back at the same index,
                // which keeps the level order.
                level = SchoolLevel(levelId, level.name, list, level.isBtsLevel)
                levels.removeAt(indexOf)
                levels.add(indexOf, level)
            }

            // Runs whether or not a move happened, so the isSelected flags always refresh.
            rebuildItems()

            if (propagateEvent) {
                // Reports the BTS level's id with the chosen class id.
                onSelectionChanged(Selection(levelId, selectedBts.id))
            }
        }
    }

    // These numbers must match the branches of onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Item.HeaderItem -> 1
            is Item.SchoolLevelItem -> 2
            is Item.SchoolClassItem -> 3
            is Item.SeeMoreItem -> 4
            else -> throw IllegalStateException(
                "Couldn't get view type for position $position in ${ClassChoiceAdapter::class.java.simpleName}"
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            HeaderViewHolder(PostCreationBinding.inflate(inflater, parent, false).root)
        } else if (viewType == 2) {
            val binding = ThumbItemBinding.inflate(inflater, parent, false)
            SchoolLevelViewHolder(binding)
        } else if (viewType == 3) {
            val binding = TitleSubtitleBinding.inflate(inflater, parent, false)
            SchoolClassViewHolder(binding)
        } else if (viewType == 4) {
            SeeMoreViewHolder(CardBinding2.inflate(inflater, parent, false))
        } else {
            throw IllegalStateException("Unhandled view type $viewType in ${ClassChoiceAdapter::class.java.simpleName}")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding dispatches on holder type. HeaderViewHolder has nothing to bind.
        if (holder is SchoolLevelViewHolder) {
            // This cast holds because getItemViewType maps level items to the view type that
            // creates this holder.
            val level: Item.SchoolLevelItem = getItem(position) as Item.SchoolLevelItem
            val binding = holder.binding
            binding.titleText.text = level.name
            // The arrow icon and its content description both follow isExpanded, and the
            // description is formatted with the level name.
            if (level.isExpanded) {
                binding.iconImage.setImageResource(R.drawable.ic_down_arrows24px)
                binding.iconImage.contentDescription =
                    context.getString(R.string.hideSchoolClass, level.name)
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_up_arrows24px)
                binding.iconImage.contentDescription =
                    context.getString(R.string.showSchoolClass, level.name)
            }
            // The click listener is given this row item, 1 and the adapter.
            binding.container.setOnClickListener(RelatedClickListener(level, 1, this))
        } else if (holder is SchoolClassViewHolder) {
            val itemWithSubtitle: Item.SchoolClassItem = getItem(position) as Item.SchoolClassItem
            val binding = holder.binding
            // The class name goes in subtitleText. titleText carries the selection state, the
            // background and the click.
            binding.subtitleText.text = itemWithSubtitle.name
            binding.titleText.isSelected = itemWithSubtitle.isSelected
            val descriptionText: TextView = binding.subtitleText

            // Both branches set the background and the compound drawables, because recycled views
            // would otherwise keep a previous row's look.
            if (itemWithSubtitle.isSelected) {
                binding.titleText.background =
                    AppCompatResources.getDrawable(context, R.drawable.btn_4dp_filled)
                descriptionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    /* start=*/0, /* top=*/0, R.drawable.ic_radio_btn_unchecked,
                    /* bottom= */0
                )
            } else {
                binding.titleText.background =
                    AppCompatResources.getDrawable(context, R.drawable.btn_4dp_outlined)
                descriptionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    /* start=*/0, /* top=*/0, /* end=*/0, /* bottom= */0
                )
            }

            binding.titleText.setOnClickListener(SwitchClickListener(itemWithSubtitle, 1, this))
        } else if (holder is SeeMoreViewHolder) {
            val seeMoreClickableItem: Item.SeeMoreItem = getItem(position) as Item.SeeMoreItem
            // This listener gets the adapter, 1 and the item carrying the full class list.
            holder.binding.card.setOnClickListener(MediaClickListener(this, 1, seeMoreClickableItem))
        }
    }

    // The level id and class id pair passed to onSelectionChanged.
    class Selection(val levelId: String, val classId: String)

    /** The callbacks under the names the row listeners use. */
    val selectionListener: (Selection?) -> Unit get() = onSelectionChanged
    val openSearchListener: (List<CategoryShort>) -> Unit get() = openSearchScreen

    inner class HeaderViewHolder(textView: View) : RecyclerView.ViewHolder(textView)

    inner class SchoolClassViewHolder(val binding: TitleSubtitleBinding) :
        RecyclerView.ViewHolder(binding.titleText)

    inner class SchoolLevelViewHolder(val binding: ThumbItemBinding) :
        RecyclerView.ViewHolder(binding.container)

    inner class SeeMoreViewHolder(
        val binding: CardBinding2,
    ) :
        RecyclerView.ViewHolder(binding.card)

    // Sealed, so the when in areItemsTheSame covers every kind without an else.
    sealed class Item {

        object HeaderItem : Item()

        /**
         * Equality compares the whole class list.
         */
        data class SeeMoreItem(
            val classList: List<CategoryShort>,
        ) : Item()

        /**
         * isExpanded is part of equality, so toggling a level rebinds its arrow.
         */
        data class SchoolLevelItem(
            val id: String,
            val name: String,
            val isExpanded: Boolean,
        ) : Item()

        /**
         * levelId ties each class row to the level it was built from.
         */
        data class SchoolClassItem(val id: String, val name: String, val levelId: String, val isSelected: Boolean) : Item()
    }
}
