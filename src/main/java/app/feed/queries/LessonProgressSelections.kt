/*
 * Describes the response of the lessonProgressPostBulk mutation: the root field passes the
 * operation variable data as its data argument and reads back a list of progress records, each
 * shaped by progressFieldSelections. That list must stay declared first, since the object's
 * initializers run in order.
 */
package app.feed.queries

import app.api.LessonProgressType
import app.api.IntType
import app.api.StringType
import app.api.Gender
import app.api.ProgressState
import app.api.Platform
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object LessonProgressSelections {
  /**
   * Only id (Int!) and status (ProgressState!) are non-null; gutenberg_uuid, section and product
   * are nullable, with section and product typed Gender and Platform.
   */
  val progressFieldSelections: List<CompiledSelection> =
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
        name = "status",
        type = ProgressState.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "section",
        type = Gender.type
      ).build(),
      CompiledField.Builder(
        name = "product",
        type = Platform.type
      ).build()
    )

  val lessonProgressPostBulkMutation: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "lessonProgressPostBulk",
              type = LessonProgressType.type.notNull().list()
          ).arguments(
              listOf(
                  CompiledArgument("data", CompiledVariable("data"))
              )
          ).selections(progressFieldSelections).build()
      )
}
