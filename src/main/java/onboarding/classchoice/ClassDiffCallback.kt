/*
 * Lets ListAdapter match classes by id across lists and redraw a row only when equals reports
 * changed content.
 */
package onboarding.classchoice

import androidx.recyclerview.widget.DiffUtil
import app.course.CategoryShort

internal class ClassDiffCallback : DiffUtil.ItemCallback<CategoryShort>() {
	override fun areItemsTheSame(oldItem: CategoryShort, newItem: CategoryShort): Boolean {
		return oldItem.id == newItem.id
	}

	override fun areContentsTheSame(oldItem: CategoryShort, newItem: CategoryShort): Boolean {
		return oldItem == newItem
	}
}
