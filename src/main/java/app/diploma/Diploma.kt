package app.diploma

/**
 * The four study choices of the profile's diploma field, in the order of the formation-type step's
 * cards (FormationType: INITIAL, ALTERNANCE, E_LEARNING, ANY).
 */
enum class Diploma {
    DIPLOMA,
    TECHNOLOGICAL,
    WITHOUT,
    BACCALAUREATE,
}
