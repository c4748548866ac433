/*
 * Holds a user's email address as one non-null string.
 */
package app.user

data class User (
    val email: String
)
