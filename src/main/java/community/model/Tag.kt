package community.model

import java.io.Serializable

/**
 * Represents a filter for community posts.
 *
 * @param id A unique identifier for the filter.
 * @param label The user-facing name of the filter.
 * @param category The category this filter belongs to.
 */
sealed class Tag(
    val id: String,
    val label: String,
    val category: FilterType
) : Serializable {

    /**
     * Each subclass fixes its own category, so category always matches the subclass.
     */
    class SubjectTag(id: String, label: String) : Tag(id, label, FilterType.SUBJECT)

    class LevelTag(id: String, label: String) : Tag(id, label, FilterType.LEVEL)

    /**
     * postType is nullable, so this tag may match no post type.
     */
    class PostTypeTag(id: String, label: String, val postType: PostType?) : Tag(id, label, FilterType.POST_TYPE)

    class SectorTag(id: String, label: String) : Tag(id, label, FilterType.SECTOR)

    class HasResponseTag(id: String, label: String, val hasResponse: Boolean) : Tag(id, label, FilterType.HAS_RESPONSE)

    class OrientationTag(id: String, label: String) : Tag(id, label, FilterType.ORIENTATION)

}
