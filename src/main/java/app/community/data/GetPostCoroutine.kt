/*
 * Fetches a single post by id and maps it to a Post with its tags, author and parsed publication
 * timestamp. A missing post throws ApolloParseException, but a missing current user does not stop
 * the load.
 */
package app.community.data

import com.apollographql.apollo3.exception.ApolloParseException
import community.model.*

internal suspend fun CommunityRepositoryImpl.getPost(postId: String): Post {
	val fullPost = graphQLService.getPostResponse(postId)
		?: throw ApolloParseException("Could not find post $postId")
	
	// May be null here, because nothing below requires it.
	val currentUserId = userRepository.getCurrentUserId()
	
	// flatMapTo fills a new ArrayList in the order orientation, sector, subject, level.
	val tagList = sequenceOf(
		fullPost.orientationsFacets.map { it.label },
		fullPost.sectorFacets.map { it.label },
		fullPost.subjectFacets.map { it.label },
		fullPost.levelFacets.map { it.label },
	).flatMapTo(ArrayList()) { it }
	
	val publicationDateTimestamp = fullPost.publishedAt?.let { publishedAt ->
		runCatching { dateFormat.parse(publishedAt)?.time }.getOrNull()
	}
	
	// isCurrentUser is false when there is no author. With a null currentUserId, it can be true
	// only if the author id is also null.
	return Post(
		id = fullPost.id,
		type = fullPost.type.toPostType(),
		title = fullPost.title,
		content = fullPost.text,
		tagList = tagList,
		author = CommunityAuthor(
			pseudo = fullPost.author?.userName ?: "",
			avatarUrl = fullPost.author?.avatar,
			isCurrentUser = fullPost.author?.let { it.id == currentUserId } ?: false,
		),
		publicationDateTimestamp = publicationDateTimestamp,
		responseCount = fullPost.responsesCount,
		clapCount = fullPost.clapCount,
	)
}
