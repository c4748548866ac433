/*
 * Holds one question's label and answer text, both required non-null strings.
 */
package com.garrino.education.community.data.faq

import com.google.gson.annotations.SerializedName as JsonKey

data class FaqQuestionEntity(
    @JsonKey("label") val label: String,
    @JsonKey("answser") val answer: String
)
