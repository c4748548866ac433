/*
 * Loads one page of the given user's posts via getFilteredItems and maps each item to a PostShort
 * for list display. A current user id is required, and error throws when there is none. A null
 * page throws ApolloParseException, and the next page cursor is returned unchanged.
 */
package app.community.data
import com.garrino.education.community.R

import com.apollographql.apollo3.exception.ApolloParseException
import community.model.*

internal suspend fun CommunityRepositoryImpl.getMyPosts(userId: String?): PostListPage {
	val currentUserId = userRepository.getCurrentUserId() ?: error(context.getString(R.string.user_not_found_error_message))
	val postsAdditionPage = graphQLService.getFilteredItems(
		currentUserId,
		userId,
	) ?: throw ApolloParseException("No page received for my posts $userId")
	
	// Tag labels are joined in the order orientation, sector, subject, level. An unparsable
	// publishedAt gives a null timestamp.
	val posts = postsAdditionPage.items.map { fullPostShort ->
		val tagList = sequenceOf(
			fullPostShort.orientationsFacets.map { it.label },
			fullPostShort.sectorFacets.map { it.label },
			fullPostShort.subjectFacets.map { it.label },
			fullPostShort.levelFacets.map { it.label },
		).flatMap { it }.toList()
		
		val publicationDateTimestamp = fullPostShort.publishedAt?.let { publishedAt ->
			runCatching { dateFormat.parse(publishedAt)?.time }.getOrNull()
		}
		
		// hasMoreText compares the length of the full text with the length of the preview: 240
		// against 120 characters gives true, and equal lengths give false. A missing author gives
		// an empty pseudo and a null avatar.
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
	
	return PostListPage(postList = posts, nextPageCursor = postsAdditionPage.pagination.nextCursor)
}
