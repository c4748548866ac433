package app.model

/** The school level of a section, stored by its [id]. */
enum class SchoolLevel(val id: String) {
    PRIMAIRE("primaire"),
    COLLEGE("college"),
    LYCEE("lycee"),
    BTS("bts");

    companion object {
        fun fromValue(value: String?): SchoolLevel? = values().find { it.id == value }
    }
}
