/*
 * Shows a header row followed by suggestion rows, diffed by OrientationIntentDiffCallback. The
 * header shows either a hint or the selected suggestion with a clear icon, and a selected
 * suggestion row is highlighted with a clear drawable. Clicks go through HeaderClickListener,
 * PremiumClickListener and SuggestionClickListener, each given this adapter. The listeners reach
 * the caller through the three callbacks. Lists passed in must start with a Header, because the
 * view type comes from the position and binding casts on it.
 */
package app.filter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding as PremiumIconTextItemBinding
import app.binding.TextItemBinding
import app.filter.OrientationIntentSuggestionAdapter.Item
import app.filter.OrientationIntentSuggestionAdapter.Item.Header
import app.filter.OrientationIntentSuggestionAdapter.Item.Suggestion
import app.referrer.DimensionUtils
import com.garrino.education.community.R

/**
 * onSearchClick is run from the header text through HeaderClickListener index 0, and
 * onClearSelectedItemClick from the header image through PremiumClickListener index 0.
 */
class OrientationIntentSuggestionAdapter(
    private val context: Context,
    val onSearchClick: () -> Unit,
    val onSuggestionClick: (String) -> Unit,
    val onClearSelectedItemClick: () -> Unit,
) : ListAdapter<Item, RecyclerView.ViewHolder>(OrientationIntentDiffCallback()) {

    /**
     * Lazy, so the inflater is made on the first onCreateViewHolder.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    // The first row is always the header, every other row a suggestion
    override fun getItemViewType(position: Int): Int =
        when (position) {
            // The type comes from the position, not the item. A list whose first item is not a
            // Header makes the casts in onBindViewHolder throw.
            0 -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as Header
                holder.binding.apply {
                    text.setOnClickListener(HeaderClickListener(0, this@OrientationIntentSuggestionAdapter))

                    // Both branches set visibility, text and end padding because holders are
                    // recycled. A null or blank selection shows the hint with the image gone and
                    // 16 dp end padding; a selection shows the image and widens the padding to 44
                    // dp.
                    if (item.selectedSuggestionText.isNullOrBlank()) {
                        image.visibility = View.GONE
                        text.text = context.getString(R.string.ui_orientation_intent_hint)
                        text.setPaddingRelative(text.paddingStart, text.paddingTop, DimensionUtils.dpToPx(16), text.paddingBottom)
                    } else {
                        image.visibility = View.VISIBLE
                        text.text = item.selectedSuggestionText
                        text.setPaddingRelative(text.paddingStart, text.paddingTop, DimensionUtils.dpToPx(44), text.paddingBottom)
                        // The listener is set only here; in the hint branch the image is gone and
                        // cannot be clicked.
                        image.setOnClickListener(PremiumClickListener(0, this@OrientationIntentSuggestionAdapter))
                    }
                }
            }
            is SuggestionViewHolder -> {
                val item = getItem(position) as Suggestion

                holder.binding.apply {
                    root.text = item.text
                    // The listener gets the whole item, including its isSelected flag.
                    root.setOnClickListener(SuggestionClickListener(this@OrientationIntentSuggestionAdapter, 0, item))

                    // Selected rows get the highlight color and an end clear icon. Others are
                    // reset to transparent with no drawables, so recycled views don't keep the
                    // highlight.
                    if (item.isSelected) {
                        root.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_selected_filter_background))
                        root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_clear_24, 0)
                    } else {
                        root.setBackgroundColor(Color.TRANSPARENT)
                        root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 inflates the image-and-text layout for the header, and 1 the plain text
            // layout for suggestions.
            0 -> HeaderViewHolder(PremiumIconTextItemBinding.inflate(inflater, parent, false))
            1 -> SuggestionViewHolder(TextItemBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException(
                "Unhandled view type $viewType in ${OrientationIntentSuggestionAdapter::class.java.simpleName}"
            )
        }
    }

    /**
     * equals compares every field, which the diff callback relies on. Two headers with null text
     * are equal.
     */
    sealed class Item {
        class Header(val selectedSuggestionText: String?) : Item() {
            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true
                    other !is Header -> false
                    selectedSuggestionText != other.selectedSuggestionText -> false
                    else -> true
                }
            }

            override fun hashCode(): Int {
                // A null text hashes to 0, as Kotlin's nullable hashCode returns 0 for null.
                return selectedSuggestionText.hashCode()
            }

            override fun toString(): String {
                return "Header(selectedSuggestionText=$selectedSuggestionText)"
            }
        }

        class Suggestion(val text: String, val isSelected: Boolean) : Item() {
            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true
                    other !is Suggestion -> false
                    text != other.text -> false
                    isSelected != other.isSelected -> false
                    else -> true
                }
            }

            override fun hashCode(): Int {
                var result = text.hashCode()
                // For example, text "a" (hash 97) with isSelected true (1231) gives 97 * 31 + 1231
                // = 4238.
                result = 31 * result + isSelected.hashCode()
                return result
            }

            override fun toString(): String {
                return "Suggestion(text=$text, isSelected=$isSelected)"
            }
        }
    }

    /**
     * Inner holders keep the binding so onBindViewHolder can reach the row's views.
     */
    inner class HeaderViewHolder(val binding: PremiumIconTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SuggestionViewHolder(val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
