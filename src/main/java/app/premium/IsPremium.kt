package app.premium

import app.user.repository.UserRepository

/**
 * Holds the user repository the dashboard asks whether the user is premium.
 */
class IsPremium(val repository: UserRepository)
