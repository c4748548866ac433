/*
 * Maps a JSON object's title and its list of question entries onto one Kotlin value.
 */
package com.garrino.education.community.data.faq

import com.google.gson.annotations.SerializedName as JsonKey

data class FaqCategoryEntity(
    @JsonKey("title") val title: String,
    @JsonKey("questionList") val questionList: List<FaqQuestionEntity>
)
