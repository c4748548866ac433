/*
 * Fetches one page of responses to a post via getTeacherSubject and maps each one to a Response,
 * returning the list with the next page cursor. A null result throws ApolloParseException naming
 * both the user and post ids.
 */
package app.community.data

import com.apollographql.apollo3.exception.ApolloParseException
import community.model.*

internal suspend fun CommunityRepositoryImpl.getPostResponseList(postId: String, userId: String?): ResponseListPage {
	val responseList = graphQLService.getTeacherSubject(
		postId,
		userId,
	) ?: throw ApolloParseException("No response list received $userId ($postId)")
	
	// Read after the fetch and allowed to be null, so a missing user still lets the page load.
	val currentUserId = userRepository.getCurrentUserId()
	
	// Entries of data are mapped without null filtering. A publishedAt that fails to parse yields
	// a null timestamp.
	val result = responseList.data.map { responseItem ->
		val publicationDateTimestamp = responseItem.publishedAt?.let { publishedAt ->
			runCatching { dateFormat.parse(publishedAt)?.time }.getOrNull()
		}
		
		Response(
			id = responseItem.id,
			content = responseItem.text,
			author = CommunityAuthor(
				pseudo = responseItem.author?.userName ?: "",
				avatarUrl = responseItem.author?.avatar,
				isCurrentUser = responseItem.author?.let { it.id == currentUserId } ?: false,
			),
			publicationDateTimestamp = publicationDateTimestamp,
			clapCount = responseItem.clapCount,
		)
	}
	
	return ResponseListPage(responseList = result, nextPageCursor = responseList.pagination.nextCursor)
}
