/*
 * Runtime exception carrying an Apollo message text, passed to the base class together with 0.
 */
package app.exception

class ApolloMessageException(message: String) : AppRuntimeException(message, 0)
