/*
 * Update information: a build version number with its update text.
 */
package app.callbacks

data class UpdateApp(
    val buildVersion: Int,
    val updateText: String
)
