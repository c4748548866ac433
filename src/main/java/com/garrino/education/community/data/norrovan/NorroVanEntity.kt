/*
 * Groups topic lists into two levels, each read from its own required JSON object.
 */
package com.garrino.education.community.data.norrovan

import com.google.gson.annotations.SerializedName as JsonKey

data class NorroVanEntity(
    @JsonKey("premiere") val premiere: PremiereEntity,
    @JsonKey("terminale") val terminale: TerminaleEntity
)
