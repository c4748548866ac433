package app.cloze.view

import quiz.GapItem

/** What a gap accepts from this answer: its text ([GapItem.answer]). */
internal val GapItem.description: String get() = answer
