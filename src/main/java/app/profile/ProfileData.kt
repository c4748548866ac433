package app.profile

import users.User

/**
 * Données du profil d'un utilisateur connecté.
 */
class ProfileData(val user: User)
