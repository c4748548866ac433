/*
 * Sorts classes by title regardless of case. Locale.ROOT keeps the order the same whatever the
 * device language.
 */
package onboarding.classchoice

import app.course.CategoryShort
import java.util.Comparator
import java.util.Locale

internal class ClassNameComparator : Comparator<CategoryShort> {

	override fun compare(o1: CategoryShort, o2: CategoryShort): Int {
		val title1 = o1.title.lowercase(Locale.ROOT)
		val title2 = o2.title.lowercase(Locale.ROOT)
		return title1.compareTo(title2)
	}
}
