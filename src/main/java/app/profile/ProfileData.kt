package app.profile

import app.user.User

/**
 * Données du profil d'un utilisateur connecté.
 */
class ProfileData(val user: User)

/** The profile state of a signed-in user, as the profile screen reads it. */
typealias LoggedInState = ProfileData

/** The profile state when no user is signed in. */
object DisconnectedProfileData
