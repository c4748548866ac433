/*
 * An Address that exposes a string-keyed payload map to its readers.
 */
package app.failure

class PayloadResult(
    redirection: String?,
    val payload: Map<String, Any>,
) : Address
