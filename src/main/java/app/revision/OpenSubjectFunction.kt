/*
 * Wraps RevisionFragment's openTrainingPapers as a no-argument function bound to one fragment;
 * calling it replaces the current screen with the list fragment for the subject held in the view
 * model.
 */
package app.revision

import androidx.appcompat.app.AppCompatActivity
import app.ui4.replaceFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import solbenix.SolbeNixListFragment

internal class OpenSubjectFunction(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
  () -> Any? {

  /** The reference to fragment's openTrainingPapers. */
  constructor(fragment: RevisionFragment) : this(0, fragment, RevisionFragment::class.java, "openTrainingPapers", "openTrainingPapers()V", 0)

  override fun invoke() {
    (receiver as RevisionFragment).run {
      // With no subject selected yet, or a host that is not an AppCompatActivity, nothing is
      // replaced; the pair's first is the subject id and second its title.
      viewModel.selectedSubject?.let {
        (activity as? AppCompatActivity)?.replaceFragment(
          SolbeNixListFragment.newInstance(subjectId = it.first, subjectTitle = it.second),
          SolbeNixListFragment.TAG
        )
      }
    }
  }
}
