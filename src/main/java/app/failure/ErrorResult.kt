/*
 * Marks a failed outcome, built from an exception, as an Address.
 */
package app.failure

class ErrorResult(
    cause: Exception,
) : Address
