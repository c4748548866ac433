/*
 * Does nothing with the throwable; it is passed as the cancellation callback when resuming.
 */
package app.offline

internal object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {}
}
