package app.scholarship

/**
 * The steps of the profile form, in the order they are filled: each cascading field opens its
 * picker step, and ScholarshipProfile.isProfileValid names the first step left unfilled.
 */
enum class ProfileStep {
    STATUS,
    LEVEL,
    DIPLOMA,
    SPECIALITY,
    DOMAIN,
    SECTOR,
    ORIENTATION_INTENT,
    FORMATION_TYPE,
}

/** The step a screen of the flow stands for, as the diploma and job search names it. */
typealias ProfileEntryPoint = ProfileStep
