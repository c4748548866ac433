package app.profile

/** Which preference the change screen edits: the user's class or the weak subjects. */
enum class PreferenceTarget {
    CLASS,
    WEAK_SUBJECTS
}

/** The same target under the name ProfileFragment's contract uses. */
typealias ClassPreferenceType = PreferenceTarget
