/*
 * Runtime exception carrying an Apollo error message, passed to the base class together with 0.
 */
package app.exception

class ApolloErrorException(message: String) : AppRuntimeException(message, 0)
