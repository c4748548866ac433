/*
 * Bottom sheet that lists the answers for one placeholder, read from its arguments, and writes the
 * picked answer back into the quiz fragment held in listener. A pick fills the gap through the
 * fragment's answerRenderer and records the id in its viewModel. It then asks an ExerciseFragment
 * parent, if there is one, to update its state, and dismisses the sheet. The sheet's window is not
 * dimmed, and the view binding exists only between onCreateView and onDestroyView.
 */
package app.quiz.missingtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListItemBinding
import app.quiz.ExerciseFragment
import quiz.IdentifiedPlaceholderQuestion as MissingTextSelectableAnswer
import app.cloze.view.description
import community.filter.SearchFilterClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Argument keys of the answer sheet
internal const val PLACE_HOLDER = "PLACE_HOLDER"
internal const val ANSWER_LIST = "ANSWER_LIST"
internal const val SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"

class MissingTextAnswerSheet : BottomSheetDialogFragment() {
  private var binding: ListItemBinding? = null
  /**
   * Must be set before the user picks an answer; while it is null, a pick only dismisses the
   * sheet.
   */
  var listener: MissingTextQuizFragment? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ListItemBinding.inflate(inflater, container, false)
    dialog?.window?.setDimAmount(0F)

    binding?.recyclerView?.let { recyclerView ->
      val onAnswerSelected = fun(answer: MissingTextSelectableAnswer) {
        listener?.run {
          // Throws if PLACE_HOLDER was not put in the arguments.
          val missingText = this@MissingTextAnswerSheet.requireArguments().getString(
            PLACE_HOLDER
          )!!
          answerRenderer.replacePlaceholderById(missingText, answer.description)
          viewModel.selectAnswer(missingText, answer.id)
          (parentFragment as? ExerciseFragment)?.updateActivityState()
        }
        // Runs even when listener is null, so the sheet closes after every pick.
        this@MissingTextAnswerSheet.dismiss()
      }

      recyclerView.adapter = AnswerAdapter(
        requireArguments().getSerializable(ANSWER_LIST) as ArrayList<MissingTextSelectableAnswer>,
        onAnswerSelected,
        requireArguments().getString(SELECTED_ANSWER_ID)
      )
    }
    binding?.iconImage?.setOnClickListener(SearchFilterClickListener(1, this))
    return binding?.root
  }

  override fun onDestroyView() {
    // Drops the binding so the destroyed view is not held while the fragment object lives on.
    binding = null
    super.onDestroyView()
  }

  companion object {
    val TAG: String = MissingTextAnswerSheet::class.java.simpleName
  }
}
