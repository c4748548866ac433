/*
 * Sends a bulk mutation that saves a list of quiz answers in one call and returns the stored
 * progress records. The single data variable is wrapped in Optional, so serializeVariables writes
 * it only when it is Present. The reply is parsed into Data by the adapter from adapter(), and
 * rootField supplies the selection tree that matches the fields listed in document().
 */
package app.community.graphql

import app.graphql.adapter.QuizProgressPostBulkAdapter
import app.api.AnswerInput
import app.api.Gender
import app.api.Level
import app.api.MutationType
import app.api.Platform
import app.api.ProgressState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import adapters.AnswerInputAdapter
import app.feed.queries.QuizProgressSelections2 as SaveQuizProgressListSelections

/**
 * Creating the mutation with no argument leaves data Absent, so no variables are sent.
 * Present(null) is different and sends data as an explicit null.
 */
data class SaveQuizProgressListMutation(
    val data: Optional<List<AnswerInput?>?> = Optional.Absent
  ) : Mutation<SaveQuizProgressListMutation.Data> {
  data class Data(
        val quizProgressPostBulk: List<QuizProgressPostBulk?>?
  ) : Mutation.Data

  data class QuizProgressPostBulk(
        val id: Int,
        val gutenberg_uuid: String?,
        val section: Gender?,
        val type: Level?,
        val score: Int?,
        val status: ProgressState,
        val created_at: String,
        val product: Platform?,
        val quiz: Quiz?
  )

  data class Quiz(
        val successScore: Int,
        val maximalScore: Int
  )

  override fun id(): String = "d537789cc5f6cf41b762f6dd7ccf3c2b9e37038143b1d067dc82c2c7c59192cc"

  override fun name(): String = "SaveQuizProgressListMutation"

  /**
   * The $data variable is a nullable list of nullable items, which matches the Kotlin type
   * Optional<List<AnswerInput?>?>.
   */
  override fun document(): String =
        "mutation SaveQuizProgressListMutation(\$data: [QuizProgressInput]) { quizProgressPostBulk(data: \$data) { id gutenberg_uuid section type score status created_at product quiz { successScore maximalScore } } }"

  override fun adapter(): Adapter<Data> = QuizProgressPostBulkAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
  ).selections(selections = SaveQuizProgressListSelections.root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only a present value is written; an absent one is left out of the variables
    if (data is Optional.Present) {
      writer.name("data")
      // The adapter chain reads from the inside out: one object per item, items may be null, then
      // a list, the list may be null, and finally present unwraps the Optional. For example,
      // Present(listOf(a, null)) writes "data":[{...}, null].
      AnswerInputAdapter.obj().nullable().list().nullable().present()
            .toJson(writer, customScalarAdapters, data)
    }
  }
}
