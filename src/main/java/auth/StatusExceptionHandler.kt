package auth

/** The forgot-password path names the DigiAuth status handler under this package. */
typealias StatusExceptionHandler<T> = digiauth.StatusExceptionHandler<T>
