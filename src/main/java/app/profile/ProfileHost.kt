package app.profile

/**
 * An activity that hosts the profile completion steps outside onboarding; told when the profile
 * has been saved.
 */
interface ProfileHost {
    fun finishStep()
}
