/*
 * Gson model for one city autocomplete entry, read from the JSON key nom.
 */
package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName

data class CityAutoCompleteItem(
    @SerializedName("nom")
    val name: String
)
