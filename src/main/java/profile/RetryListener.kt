package profile

/** A screen whose content failed to load asks its host to try again. */
interface RetryListener {
    fun onRetry()
}
