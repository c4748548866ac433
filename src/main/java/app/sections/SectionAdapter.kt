/*
 * Shows one section in a RecyclerView as a title row followed by one row per product. Position 0
 * gets view type 0 and a header holder showing the section title. Every later position gets type 1
 * and is bound to the product at position minus one, so the count is the product total plus one.
 */
package app.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.binding.SingleTextBinding
import app.obneza.ui.AppInfoViewHolder
import obneza.SectionData

class SectionAdapter(context: Context, private val section: SectionData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = lazy { LayoutInflater.from(context) }

    // 0 is the header row, 1 a product row
    override fun getItemViewType(position: Int) : Int = when (position) {
        0 -> 0
        else -> 1
    }

    /**
     * For a section with 3 products this returns 4: the header at 0 and products at positions 1 to
     * 3.
     */
    override fun getItemCount() = section.products.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder = when (viewType) {
        0 -> HeaderViewHolder(SingleTextBinding.inflate(inflater.value, parent, false))
        1 -> AppInfoViewHolder(ItemRowBinding.inflate(inflater.value, parent))

        else -> error("Unhandled view type $viewType")
    }

    /**
     * Picks the binding by the holder's class rather than by position, so position 2 binds
     * products[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.textView.text = section.title
            is AppInfoViewHolder -> holder.bindApp(section.products[position - 1])
        }
    }

    inner class HeaderViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.textView)
}
