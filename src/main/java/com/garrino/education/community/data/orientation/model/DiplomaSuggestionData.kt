package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One suggested diploma, listed inside DomainSuggestionInfoData.suggestionList.
 */
data class DiplomaSuggestionData (
    @b_2("name")
    val name: String
)
