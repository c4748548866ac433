package category

import app.course.CategoryShort

/**
 * Orders categories as their ids are listed here (see [CategoryOrderComparator]).
 */
internal fun ArrayList<String>.orderComparator(): Comparator<CategoryShort> {
    val order = CategoryOrderComparator(this)
    return Comparator { first, second -> order.invoke(first, second) as Int }
}
