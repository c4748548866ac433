package app.api

import com.apollographql.apollo3.api.InterfaceType

/**
 * The schema's interface Node, which the flashcard types implement.
 */
object Node {
  val type: InterfaceType = InterfaceType.Builder(name = "Node").build()
}
