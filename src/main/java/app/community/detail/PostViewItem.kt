/*
 * Holds the fields a post view shows. As a data class it compares by value, and the publication
 * timestamp may be null.
 */
package app.community.detail

import community.model.CommunityAuthor
import community.model.PostType

data class PostViewItem(
    val id: String,
    val type: PostType,
    val title: String,
    val content: String,
    val tagList: ArrayList<String>,
    val author: CommunityAuthor,
    val publicationDateTimestamp: Long?
)
