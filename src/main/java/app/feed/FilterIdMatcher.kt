/*
 * Predicate for removeAll that matches tags whose id equals the given filter id.
 */
package app.feed

import community.model.Tag
import kotlin.jvm.internal.Lambda

internal class FilterIdMatcher(
    private val filterId: String,
) : Lambda<Boolean>(1), (Tag) -> Boolean {

    override fun invoke(tag: Tag): Boolean = tag.id == filterId
}
