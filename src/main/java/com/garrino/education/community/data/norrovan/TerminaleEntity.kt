/*
 * Same shape as the premiere level, except that its second group holds final tests instead of
 * anticipated tests.
 */
package com.garrino.education.community.data.norrovan

import com.google.gson.annotations.SerializedName as JsonKey

data class TerminaleEntity(
    @JsonKey("continuousAssessment") val continuousAssessment: List<TopicEntity>,
    @JsonKey("finalTests") val finalTests: List<TopicEntity>,
    @JsonKey("optionalSubjects") val optionalSubjects: List<TopicEntity>
)
