/*
 * Holds an author's name, an avatar URL that may be null and a verified flag; it is Serializable
 * for Java serialization.
 */
package app.course

import java.io.Serializable

data class ContentAuthor(
    val name: String,
    val avatarUrl: String?,
    val verified: Boolean,
) : Serializable
