/*
 * Describes the reportPost mutation, which forwards the operation variable input as its input
 * argument. No sub-selections are declared, so the tree stops at reportPost itself.
 */
package app.feed.queries

import app.api.ReportPostType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object ReportPostSelections {
  val reportPostMutation: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
              name = "reportPost",
              type = ReportPostType.type
          ).arguments(
              listOf(
                  CompiledArgument("input", CompiledVariable("input"))
              )
          ).build()
      )
}
