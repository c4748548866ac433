/*
 * Carries the tags to list, the ids checked at the start and the filter type as one serializable
 * value.
 */
package community.filter

import community.model.FilterType
import community.model.Tag
import java.io.Serializable

data class SearchCommunityFilterInput(
    val filterList: ArrayList<Tag>,
    val initiallySelectedFilterIdList: HashSet<String>,
    val filterType: FilterType,
) : Serializable
