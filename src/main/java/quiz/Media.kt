/*
 * Serializable media record holding an id, MIME type and URL.
 */
package quiz

import java.io.Serializable

data class Media(
    val id: String,
    val mime: String,
    val url: String
) : Serializable
