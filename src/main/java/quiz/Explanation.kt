/*
 * Serializable explanation pairing required text with an optional list of media.
 */
package quiz

import java.io.Serializable

data class Explanation(
    val text: String,
    val medias: ArrayList<Media>?
) : Serializable
