/*
 * A bottom sheet that lists related quizzes and hands the tapped one to a listener. The quizzes
 * travel in the fragment arguments set by newInstance and are read lazily when onCreateView first
 * needs the adapter. Tapping a quiz dismisses the sheet and then notifies the listener, if one is
 * set.
 */
package com.garrino.education.community.revision.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearContainerBinding
import com.garrino.education.community.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.course.QuizShort
import app.lesson.ui.RelatedQuizAdapter

class RelatedQuizBottomSheet : BottomSheetDialogFragment() {

  /**
   * Holds the binding only between onCreateView and onDestroyView; it is cleared there so the
   * fragment does not keep the destroyed view.
   */
  private var binding: LinearContainerBinding ? = null

private val adapter: RelatedQuizAdapter by lazy {
RelatedQuizAdapter(requireContext(), requireArguments().getSerializable("RELATED_QUIZ_LIST") as ArrayList<QuizShort>, ::onRelatedQuizClick)
}

/**
 * The listener is not stored in the arguments, so a sheet recreated by the system has none until
 * one is set again, and taps then only dismiss it.
 */
var listener: OnRelatedQuizSelectedListener? = null

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
val view = inflater.inflate(R.layout.generic_linear_container, container, false)
binding = LinearContainerBinding.bind(view)

val recyclerView: RecyclerView = binding!!.container
recyclerView.adapter = adapter
return binding?.root
}

override fun onDestroyView() {
binding = null
super.onDestroyView()
}

private fun onRelatedQuizClick(quiz: QuizShort) {
dismiss()
listener?.onRelatedQuizSelected(quiz)
}



interface OnRelatedQuizSelectedListener {
fun onRelatedQuizSelected(quiz: QuizShort)
 }

fun setOnRelatedQuizClickListener(listener: OnRelatedQuizSelectedListener) {
this.listener = listener
}

companion object {
val TAG = RelatedQuizBottomSheet::class.java.simpleName

/** The sheet lists the given quizzes; they travel in the arguments as RELATED_QUIZ_LIST. */
fun newInstance(quizzes: ArrayList<QuizShort>) = RelatedQuizBottomSheet().apply {
arguments = Bundle().apply { putSerializable("RELATED_QUIZ_LIST", quizzes) }
}
}
}
