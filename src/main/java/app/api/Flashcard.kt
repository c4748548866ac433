package app.api

import com.apollographql.apollo3.api.InterfaceType

/**
 * The schema's interface Flashcard, which CdrRoadSignFlashcard implements.
 */
class Flashcard {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Flashcard").build()
  }
}
