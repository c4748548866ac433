/*
 * Deselects an answer view, writing isSelected only when it was set.
 */
package quiz.answer

object SelectionClearer : (AnswerView) -> Unit {
  override fun invoke(answerView: AnswerView) {
    if (answerView.isSelected) {
      answerView.isSelected = false
    }
  }
}
