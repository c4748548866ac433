/*
 * Toggles one answer option when tapped, keeping viewModel.selectedAnswerIds in step with the
 * option's selected flag, then asks a parent ExerciseFragment, if present, to update its activity
 * state.
 */
package quiz.answer

import android.view.View

import app.quiz.ExerciseFragment

import quiz.Question.QuestionType
import quiz.IdentifiedQuestion

class AnswerClickListener(
  val fragment: QuizQuestionFragment,
  val option: AnswerView,
  val answer: IdentifiedQuestion
): View.OnClickListener {
  
  override fun onClick(view: View) {
    with(fragment) {
      val questionBlockId = answer.id
      if (option.isSelected) {
        viewModel.selectedAnswerIds.remove(questionBlockId)
        option.isSelected = false
      } else {
        // For single-answer questions, selectedAnswerIds is emptied and SelectionClearer runs over
        // every answer view, so the new pick replaces earlier ones.
        if (question.type == QuestionType.SELECTABLE_SINGLE_ANSWER) {
          viewModel.selectedAnswerIds.clear()
          forEachAnswerView(SelectionClearer)
        }
        viewModel.selectedAnswerIds += questionBlockId
        option.isSelected = true
      }
      (parentFragment as? ExerciseFragment)?.updateActivityState()
    }
  }
}
