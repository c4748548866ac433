/*
 * Gson model for one suggested diploma, holding only its name.
 */
package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName

data class DiplomaSuggestionData (
    @SerializedName("name")
    val name: String
)
