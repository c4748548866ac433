/*
 * Builds the filter tag list from the taxonomy facets returned by graphQLService.getTaxonomy,
 * turning each facet into one Tag subtype by trying its variants in a fixed order. A facet that
 * matches none of the variants yields null and is dropped by mapNotNull.
 */
package app.community.data

import community.model.*
import app.api.ItemType as CommunityPostType

internal suspend fun CommunityRepositoryImpl.getFilterList(): List<Tag> {
	// The gqlMapping label lets the when branch return null for the whole list element, not only
	// for the inner let block.
	return graphQLService.getTaxonomy().mapNotNull gqlMapping@{ taxonomyFacetsQuery ->
		taxonomyFacetsQuery.onPostTypeFacet?.let { postTypeFacetsQuery ->
			val postType = when (postTypeFacetsQuery.type) {
				CommunityPostType.Question -> PostType.QUESTION
				CommunityPostType.Resource -> PostType.RESOURCE
				// A post type facet of unknown type is skipped without checking the other facets
				CommunityPostType.UNKNOWN__ -> return@gqlMapping null
			}
			return@let Tag.PostTypeTag(postTypeFacetsQuery.id, postTypeFacetsQuery.label, postType)
		}
			?: taxonomyFacetsQuery.onPostHasResponseFacet?.let {
				Tag.HasResponseTag(it.id, it.label, it.hasResponse)
			}
			?: taxonomyFacetsQuery.onPostLevelFacet?.let { Tag.LevelTag(it.id, it.label) }
			?: taxonomyFacetsQuery.onPostSectorFacet?.let { Tag.SectorTag(it.id, it.label) }
			?: taxonomyFacetsQuery.onPostSubjectFacet?.let { Tag.SubjectTag(it.id, it.label) }
			?: taxonomyFacetsQuery.onPostOrientationFacet?.let {
				Tag.OrientationTag(it.id, it.label)
			}
	}
}
