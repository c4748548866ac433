package app.orientation2

/**
 * A school as the orientation service returns it: the detail page reads its name, logo address,
 * description and the diploma it prepares (diploma, sector, speciality).
 */
data class Structure(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val description: String?,
    val diploma: Diploma?,
) {
    data class Diploma(
        val diploma: String?,
        val sector: String?,
        val speciality: String?,
    )
}

/** The user's orientation request as the orientation service holds it. */
class OrientationRequest

/** The orientation activities of the user. */
class OrientationActivities

/** One orientation activity. */
class OrientationActivity

/** One school selection of an orientation request. */
class OrientationRequestSelection
