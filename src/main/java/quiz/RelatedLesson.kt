/*
 * Serializable lesson reference by id and title.
 */
package quiz

import java.io.Serializable

data class RelatedLesson(
    val id: String,
    val title: String
) : Serializable {

    // Premium access is always off for related lessons.
    override fun hashCode(): Int {
        // The hash is (id.hashCode() * 31 + title.hashCode()) * 31 plus a constant, so only id and
        // title make it vary.
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "RelatedLesson(id=" + id + ", title=" + title + ", isPremiumAccess=false)"
}
