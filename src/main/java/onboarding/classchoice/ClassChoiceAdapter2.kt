/*
 * Shows a fixed list of classes as one text row each and reports taps through onClassSelected. The
 * constructor list is submitted at once, and ListAdapter diffs later lists with ClassDiffCallback.
 * Each row's click goes through ItemClickListener with rule 0, which calls back into this adapter.
 */
package onboarding.classchoice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.course.CategoryShort
import com.garrino.education.community.onboarding.classchoice.ClassSelectionFunction

internal class ClassChoiceAdapter2(
	context: Context,
	val classes: List<CategoryShort>,
	val onClassSelected: ClassSelectionFunction
) : ListAdapter<CategoryShort, ClassChoiceAdapter2.ClassViewHolder>(ClassDiffCallback()) {

	/**
	 * Made on the first onCreateViewHolder call and then reused for every row.
	 */
	private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

	init {
		// Submitting here lets the list show without the caller submitting it; classes keeps only
		// this first list, since updateList does not change it.
		submitList(classes)
	}

	/** Shows the given classes in place of the current list. */
	fun updateList(list: List<CategoryShort>) = submitList(list)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
		return ClassViewHolder(TextItemBinding.inflate(inflater, parent))
	}

	override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
		val classDetails = getItem(position)
		holder.binding.apply {
			textView.text = classDetails.title
			// The listener is rebuilt on each bind, so a recycled row reports the item now bound
			// to it, not the one it showed before.
			textView.setOnClickListener(ItemClickListener(this@ClassChoiceAdapter2, classDetails, 0))
		}
	}

	/**
	 * The item view is the text view itself.
	 */
	internal inner class ClassViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.textView)
}
