package base.request

/**
 * State of one request as a screen sees it: [LoadingState] while it runs, then [SuccessState]
 * with its value, or [ErrorStatus] with the message to show.
 */
abstract class UiState<T>

/** The request is running. */
class LoadingState<T> : UiState<T>()

/** The request succeeded. Screens read its value as [value], [data] or [items]. */
class SuccessState<T>(val value: T) : UiState<T>() {
    val data: T get() = value
    val items: T get() = value
}
