package common

/** What the login prompt asks DigiAuth for: the academy client or the default one, and an optional e-mail hint. */
data class AuthRequest(val useAcademyClient: Boolean = false, val loginHint: String? = null)
