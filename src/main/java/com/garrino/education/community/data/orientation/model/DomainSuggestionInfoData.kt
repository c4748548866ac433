package com.garrino.education.community.data.orientation.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Groups diploma suggestions under one domainSlug; the key "suggestions" backs suggestionList.
 */
data class DomainSuggestionInfoData(
    @b_2("domainSlug")
    val domainSlug: String,
    @b_2("suggestions")
    val suggestionList: List<DiplomaSuggestionData>
)
