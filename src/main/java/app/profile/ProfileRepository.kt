package app.profile

import app.scholarship.ScholarshipProfile

/**
 * Suspending profile and session operations; most results come back untyped as Any.
 */
interface ProfileRepository {

    suspend fun updateUserSession(userId: String)
    suspend fun fetchUserConfig(): Any?
    suspend fun loadCategories(): Any
    suspend fun setUserProfile(userProfile: ScholarshipProfile)
    suspend fun setNotificationsEnabled(enabled: Boolean): Any
    suspend fun clearSession(): Any?

    /** The user's profile with the form's choices; forceRefresh reloads the choices from the server. */
    suspend fun getProfile(forceRefresh: Boolean = false): ScholarshipProfile

    suspend fun saveProfile(profile: ScholarshipProfile) = setUserProfile(profile)

    suspend fun isProfileCompleted(): Boolean
}
