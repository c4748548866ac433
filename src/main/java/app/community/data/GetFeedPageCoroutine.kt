package app.community.data

import app.api.FeedbackInput
import com.apollographql.apollo3.exception.ApolloParseException
import community.model.*

/**
 * One page of the feed, filtered by the given facets, mapped as [getMyPosts] maps the user's own
 * posts. A null cursor asks for the first page.
 */
internal suspend fun CommunityRepositoryImpl.getFeedPage(facets: ArrayList<FeedbackInput>, cursor: String?): PostListPage {
	val feedPage = graphQLService.getOrCreateTag(facets, cursor)
		?: throw ApolloParseException("No page received for the feed $cursor")

	// Missing posts are skipped. Tag labels follow the orientation, sector, subject, level order, as
	// in the other pages.
	val posts = feedPage.data.filterNotNull().map { fullPostShort ->
		val tagList = sequenceOf(
			fullPostShort.orientationsFacets.mapNotNull { it?.label },
			fullPostShort.sectorFacets.mapNotNull { it?.label },
			fullPostShort.subjectFacets.mapNotNull { it?.label },
			fullPostShort.levelFacets.mapNotNull { it?.label },
		).flatMap { it }.toList()

		val publicationDateTimestamp = fullPostShort.publishedAt?.let { publishedAt ->
			runCatching { dateFormat.parse(publishedAt)?.time }.getOrNull()
		}

		PostShort(
			id = fullPostShort.id,
			type = fullPostShort.type.toPostType(),
			title = fullPostShort.title,
			textPreview = fullPostShort.textPreview,
			hasMoreText = fullPostShort.text.length > fullPostShort.textPreview.length,
			imagePreviewUrl = fullPostShort.imagePreview,
			tagList = tagList,
			authorPseudo = fullPostShort.author?.userName ?: "",
			authorAvatarUrl = fullPostShort.author?.avatar,
			publicationDateTimestamp = publicationDateTimestamp,
			responseCount = fullPostShort.responsesCount,
			clapCount = fullPostShort.clapCount,
		)
	}

	return PostListPage(postList = posts, nextPageCursor = feedPage.pagination.nextCursor)
}
