/*
 * Holds one selectable sector option by id and optional label.
 */
package app.scholarship

class ProfileOptionInfo(
    val id: String,
    val label: String?
)
