/*
 * Wraps RevisionFragment's onLessonClick as a two-argument function bound to one fragment, so a
 * caller passes a lesson id and header and the fragment starts LessonActivity for that lesson.
 */
package app.revision

import com.garrino.education.community.revision.lesson.LessonActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenLessonFunction(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
  (String, String) -> Any? {

  /** The reference to fragment's onLessonClick. */
  constructor(fragment: RevisionFragment) : this(2, fragment, RevisionFragment::class.java, "onLessonClick", "onLessonClick(Ljava/lang/String;Ljava/lang/String;)V", 0)

  override fun invoke(lessonId: String, header: String) {
    (receiver as RevisionFragment).run {
      // Without a context, as when the fragment is not attached, the click does nothing.
      context?.let {
        this.startActivity(LessonActivity.newIntent(it, lessonId, header))
      }
    }
  }
}
