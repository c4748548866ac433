package util

/**
 * Cache keys for image transformations: the same value and name always give the same key.
 */
object KeyUtils {
    @JvmStatic
    fun buildKey(value: Int, name: String): String = "$name:$value"
}
