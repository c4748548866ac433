/*
 * Loads one page of responses for the given userId and maps each one to a ResponseWithPostInfo
 * that also carries its parent post's id, title and tags. A current user id is required: without
 * one, error throws IllegalStateException with a localized message. A null result from
 * getCourseByName throws ApolloParseException. The next page cursor is passed through unchanged.
 */
package app.community.data
import com.garrino.education.community.R

import com.apollographql.apollo3.exception.ApolloParseException
import community.model.*

internal suspend fun CommunityRepositoryImpl.getMidaVo(userId: String?): MidaVoListPage {
	val currentUserId = userRepository.getCurrentUserId() ?: error(context.getString(R.string.user_not_found_error_message))
	val responsesExtendedPage = graphQLService.getCourseByName(
		currentUserId,
		userId,
	) ?: throw ApolloParseException("No page received for my responses $userId")
	
	// Null entries in data are skipped before mapping. A publishedAt that fails to parse gives a
	// null timestamp instead of failing the whole page.
	val posts = responsesExtendedPage.data.filterNotNull().map { fullMyResponse ->
		val publicationDateTimestamp = fullMyResponse.publishedAt?.let { publishedAt ->
			runCatching { dateFormat.parse(publishedAt)?.time }.getOrNull()
		}
		
		// postTags joins the labels in the order orientation, sector, subject, level, so one
		// orientation and two subject labels give three tags with the orientation first. A missing
		// author gives an empty pseudo and isCurrentUser false, because currentUserId is never
		// null at this point.
		ResponseWithPostInfo(
			id = fullMyResponse.id,
			content = fullMyResponse.text,
			author = CommunityAuthor(
				pseudo = fullMyResponse.author?.userName ?: "",
				avatarUrl = fullMyResponse.author?.avatar,
				isCurrentUser = fullMyResponse.author?.id == currentUserId,
			),
			publicationDateTimestamp = publicationDateTimestamp,
			clapCount = fullMyResponse.clapCount,
			postId = fullMyResponse.post.id,
			postTitle = fullMyResponse.post.title,
			postTags = sequenceOf(
				fullMyResponse.post.orientationsFacets.map { it.label },
				fullMyResponse.post.sectorFacets.map { it.label },
				fullMyResponse.post.subjectFacets.map { it.label },
				fullMyResponse.post.levelFacets.map { it.label },
			).flatMap { it }.toList(),
		)
	}
	
	return MidaVoListPage(responseList = posts, nextPageCursor = responsesExtendedPage.pagination.nextCursor)
}
