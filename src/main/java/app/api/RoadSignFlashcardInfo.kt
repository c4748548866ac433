/*
 * Builds the CdrRoadSignFlashcard GraphQL object type once, declaring Flashcard.type as the
 * interface it implements.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

class CdrRoadSignFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("CdrRoadSignFlashcard").interfaces(listOf(Flashcard.type)).build()
  }
}

typealias RoadSignFlashcardInfo = CdrRoadSignFlashcard
