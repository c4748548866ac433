/*
 * Carries the checked tag ids back with their filter type as one serializable value.
 */
package community.filter

import community.model.FilterType
import java.io.Serializable

data class SearchCommunityFilterOutput(
    val selectedFilterIdSet: HashSet<String>,
    val filterType: FilterType,
) : Serializable
