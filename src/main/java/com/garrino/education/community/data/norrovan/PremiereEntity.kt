/*
 * Lists one level's topics in three required groups: continuous assessment, anticipated tests and
 * optional subjects, each a list of topics.
 */
package com.garrino.education.community.data.norrovan

import com.google.gson.annotations.SerializedName as JsonKey

data class PremiereEntity(
    @JsonKey("continuousAssessment") val continuousAssessment: List<TopicEntity>,
    @JsonKey("anticipatedTests") val anticipatedTests: List<TopicEntity>,
    @JsonKey("optionalSubjects") val optionalSubjects: List<TopicEntity>
)
