/*
 * Acts as a one-argument function reference whose bound receiver is a search fragment. Each call
 * stores the new query in the fragment's view model, shows suggestions once exams have loaded, and
 * then refreshes the button state.
 */
package app.filter

import base.request.SuccessState
import reflection.FunctionReferenceImpl

class QueryChangeHandler(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
  override fun invoke(p0: String) {
    val fragment = receiver as OrientationIntentSearchFragment
    val tag = OrientationIntentSearchFragment.TAG
    fragment.viewModel.query.update(p0)
    // Suggestions are skipped while the exams state is anything other than SuccessState.
    val holder = fragment.viewModel.examsState.value as? SuccessState
    val exams = holder?.data
    exams?.let { fragment.showSuggestions(it) }
    fragment.updateButtonState()
  }
}
