/*
 * Builds the exception message from which lookup failed: a missing object, a stale field, or a
 * field the object lacks.
 */
package app.exception

class ObjectFieldException(
    key: String,
    field: String?,
    isStale: Boolean
) : AppRuntimeException(
    when {
        /**
         * A null field means the object itself was missing, whatever isStale says.
         */
        field == null -> "Object '$key' not found"
        isStale -> "Field '$field' on object '$key' is stale"
        else -> "Object '$key' has no field named '$field'"
    }
)
