/*
 * Gson model pairing a domain slug with its diploma suggestions, read from the key suggestions.
 */
package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName

data class DomainSuggestionInfoData(
    @SerializedName("domainSlug")
    val domainSlug: String,
    @SerializedName("suggestions")
    val suggestionList: List<DiplomaSuggestionData>
)
