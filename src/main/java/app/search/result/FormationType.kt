package app.search.result

import app.orientation2.OrientationLabels

/**
 * How the user wants to study, picked on the formation-type step. OrientationLabels gives each its
 * label as the server stores it (the profile's typeFormation).
 */
enum class FormationType {
    INITIAL,
    ALTERNANCE,
    E_LEARNING,
    ANY,
}

/** The same choice under the name the profile reader uses. */
typealias TypeFormation = FormationType

/** The label sent to the server; null when nothing is picked. */
val FormationType?.api: String?
    get() = OrientationLabels.toLabel(this)
