package app.auth

/** How the user authenticated: signed in to an account, or registered a new one. */
enum class AuthType {
    SIGN_IN,
    REGISTER
}
