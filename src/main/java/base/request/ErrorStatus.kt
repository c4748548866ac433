package base.request

/**
 * UI state carrying the message to show after a failed request.
 */
class ErrorStatus<T>(val message: Result<String>) : UiState<T>() {
    /** The same message, under the names the screens read. */
    val errorMessage: Result<String> get() = message
    val error: Result<String> get() = message
}
