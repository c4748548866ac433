package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation key is "nom" while the property is name.
 */
data class CityAutoCompleteItem(
    @b_2("nom")
    val name: String
)
