package community.model

import java.io.Serializable

/**
 * Represents an author of a community post or response.
 *
 * @property pseudo The display name of the author.
 * @property avatarUrl The URL of the author's avatar.
 * @property isCurrentUser Indicates if this author represents the current user.
 */
data class CommunityAuthor(
    val pseudo: String,
    val avatarUrl: String?,
    val isCurrentUser: Boolean
) : Serializable
