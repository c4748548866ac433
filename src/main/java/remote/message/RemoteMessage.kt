/*
 * Holds a remote message's text with an optional title.
 */
package remote.message

data class RemoteMessage(val title: String?, val message: String)
