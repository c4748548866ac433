package base.error

/** The server refused the content of a post or a response (its text or its images). */
class ContentException(message: String? = null) : Exception(message)
