/*
 * Describes the response of the quizProgressPostBulk mutation, which sends the variable data and
 * reads back a list of quiz progress records. Each record follows quizProgressFieldSelections,
 * whose quiz field in turn nests scoreSelections, and root hands out the mutation list as the
 * operation's entry point. The lists are built in declaration order, so nested lists come first.
 */
package app.feed.queries

import app.api.QuizDataType
import app.api.IntType
import app.api.StringType
import app.api.Gender
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.api.QuizType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object QuizProgressSelections2 {
  /**
   * Only the two score bounds of a linked quiz are read back, both as Int!.
   */
  val scoreSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "successScore",
        type = IntType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "maximalScore",
        type = IntType.type.notNull()
      ).build()
    )

  /**
   * Per-record fields: id, status and created_at are non-null, while score is a nullable Int, so a
   * record can carry no score. created_at is read as a String, not a parsed date, and quiz, when
   * present, yields only the two score bounds.
   */
  val quizProgressFieldSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "id",
        type = IntType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "gutenberg_uuid",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "section",
        type = Gender.type
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = Level.type
      ).build(),
      CompiledField.Builder(
        name = "score",
        type = IntType.type
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = ProgressState.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "created_at",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "product",
        type = Platform.type
      ).build(),
      CompiledField.Builder(
        name = "quiz",
        type = QuizType.type
      ).selections(scoreSelections).build()
    )

  /**
   * Typed [QuizData!]: the list may be null, but no element in it may be.
   */
  val quizProgressPostBulkMutation: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "quizProgressPostBulk",
              type = QuizDataType.type.notNull().list()
          ).arguments(
              listOf(
                  CompiledArgument("data", CompiledVariable("data"))
              )
          ).selections(quizProgressFieldSelections).build()
      )

  /** The operation's root selections. */
  val root: List<CompiledSelection> get() = quizProgressPostBulkMutation
}
