package app.user

/**
 * The user's role as the sign-in token and the store report it. Analytics reads the position of
 * PREMIUM_SOLO and PREMIUM_DIGI_PASS, so the order stays.
 */
enum class TokenStatus(val isPremium: Boolean) {
    NONE(false),
    ON_HOLD(false),
    PREMIUM_SOLO(true),
    PREMIUM_DIGI_PASS(true),
    Trial(true),
    Premium(true),
    Invalid(false)
}
