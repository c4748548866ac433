package community.model

/**
 * The category of a community [Tag] (a facet of the feed filter), one per facet kind of the
 * server (app.api.ItemKind; POST_TYPE is its TYPE).
 */
enum class FilterType {
    LEVEL,
    SUBJECT,
    SECTOR,
    ORIENTATION,
    HAS_RESPONSE,
    POST_TYPE,
}
