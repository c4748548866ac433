package app.coach.data

/**
 * In-memory cache of the coach repository; nothing is stored in it yet.
 */
class CoachLocalCache
