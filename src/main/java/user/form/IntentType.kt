package user.form

/**
 * What the user's orientation intent names, as GetSchoolInputs sends it: a diploma or a job.
 * rawValue is the value written in the request.
 */
enum class IntentType(val rawValue: String) {
    Diploma("Diploma"),
    Job("Job"),
}
