/*
 * Short structure record with a target flag; Serializable, so it can go into a Bundle.
 */
package app.search.result

import java.io.Serializable

data class StructureShort(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isTarget: Boolean,
) : Serializable
