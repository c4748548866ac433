package errors

/** Thrown when the user's subscription was bought on another store, so it cannot be handled here. */
class SubscribedElsewhereException : Exception()
