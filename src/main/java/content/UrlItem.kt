/*
 * Gives URL entries value equality over the inherited id, title, type, integer and flag plus the
 * url, with a hashCode built from the same fields.
 */
package content

class UrlItem(id: String, title: String, paperType: PaperFilter, year: Int?, isPremium: Boolean, val url: String) : SolbeNix(id, title, paperType, year, isPremium) {

    /**
     * Requires another UrlItem, so a LessonItem with matching shared fields is never equal.
     */
    override fun equals(other: Any?): Boolean =
        other is UrlItem && other.id == id && other.title == title && other.type == type &&
            other.integer == integer && other.flag == flag && other.url == url

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (integer ?: 0)
        result = 31 * result + flag.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
