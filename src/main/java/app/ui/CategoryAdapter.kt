/*
 * Backs a horizontal-style list of category titles in which one position is highlighted. Each bind
 * sets the row's text, marks it selected or not, and uses a medium sans-serif typeface for the
 * selected row. It attaches a CategoryClickListener that moves the selection and reports the
 * chosen category through onCategorySelected.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleTextBinding

class CategoryAdapter(
    val context: Context,
    val categoryList: ArrayList<String>,
    val onCategorySelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Index of the highlighted row; it starts at 0, and the click listener moves it or resets it.
     */
    var selectedPosition = 0

    override fun getItemCount() = categoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val catHolder = holder as CategoryHolder
        val category = categoryList[position]
        catHolder.binding.titleText.text = category
        val selected = selectedPosition == position
        val binding = catHolder.binding
        binding.titleText.isSelected = selected
        // The selected flag just set decides the typeface, so the highlight and the font always
        // agree.
        binding.titleText.typeface =
            when (binding.titleText.isSelected) {
                true -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
                else -> Typeface.DEFAULT
            }
        // A fresh listener is attached on every bind so it captures the position and text this
        // recycled view now shows.
        binding.titleText.setOnClickListener(CategoryClickListener(this, position, category))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = TitleTextBinding.inflate(inflater, parent, false)
        return CategoryHolder(itemBinding)
    }

    inner class CategoryHolder(val binding: TitleTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
