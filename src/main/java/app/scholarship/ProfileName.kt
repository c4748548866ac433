package app.scholarship

/**
 * The orientation intent: the diploma or the job the user aims at (the server's targetDiploma and
 * targetProfession). Its readers name the two fields in several ways: the aliases below.
 */
class ProfileName(diploma: String?, profession: String?) {

    var diploma: String? = diploma

    var job: String? = profession

    /** Filled when either the diploma or the job is not blank. */
    @get:JvmName("getIsValid")
    val isValid: Boolean
        get() = !diploma.isNullOrBlank() || !job.isNullOrBlank()

    fun isValid(): Boolean = isValid

    /** Forgets both choices. */
    fun reset() {
        diploma = null
        job = null
    }

    /** Picks a diploma (or none) and forgets the job. */
    fun updateDisplayName(diplomaName: String?) {
        diploma = diplomaName
        job = null
    }

    /** The diploma, as the patch and the orientation service name it. */
    var firstName: String?
        get() = diploma
        set(value) {
            diploma = value
        }

    /** The job, as the patch and the orientation service name it. */
    var lastName: String?
        get() = job
        set(value) {
            job = value
        }

    /** The diploma, the value a new pick keeps. */
    val defaultName: String?
        get() = diploma

    /** The job, shown before the diploma when both are set. */
    val selectedName: String?
        get() = job

    /** The diploma, as the search filter names it. */
    var name: String?
        get() = diploma
        set(value) {
            diploma = value
        }

    /** The job, as the search filter names it. */
    var displayName: String?
        get() = job
        set(value) {
            job = value
        }
}
