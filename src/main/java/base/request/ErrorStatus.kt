package base.request

/**
 * UI state carrying the message to show after a failed request.
 */
class ErrorStatus<T>(val message: Result<String>) : UiState<T>()
