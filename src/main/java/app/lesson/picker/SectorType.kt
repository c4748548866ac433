package app.lesson.picker

/**
 * Which list a ScholarshipSelectionFragment step shows; passed as its "TYPE" argument, and its
 * name is the step's fragment tag.
 */
enum class SectorType {
    STATUS,
    LEVEL,
    DIPLOMA,
    SPECIALITY,
    DOMAIN,
    SECTOR,
}
