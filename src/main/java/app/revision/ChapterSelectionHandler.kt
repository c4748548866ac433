/*
 * Wraps a fragment's lesson-list display as a two-argument function taking a chapter id and a
 * chapter title. Invoking it reads the fragment back from the reference receiver, packs both
 * strings into a Bundle under fixed keys, and swaps a new LessonListFragment into the host
 * activity.
 */
package app.revision

import android.os.Bundle
import app.revision.lessonlist.LessonListFragment
import app.ui4.replaceFragment
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class ChapterSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<String, String, Any?> {

    /** The reference to fragment's displayLessonList. */
    constructor(fragment: RevisionFragment) : this(2, fragment, RevisionFragment::class.java, "displayLessonList", "displayLessonList(Ljava/lang/String;Ljava/lang/String;)V", 0)

    override fun invoke(p1: String, p2: String) {
        // The receiver given at construction must be a RevisionFragment, or this cast throws.
        val RevisionFragment = this.receiver as RevisionFragment
        // If the activity is not an AppCompatActivity, including when it is detached, the selection is dropped.
        val activity = RevisionFragment.activity as? AppCompatActivity ?: return
        val fragment = LessonListFragment()
        val bundle = Bundle()
        bundle.putString("CHAPTER_ID", p1)
        bundle.putString("CHAPTER_TITLE", p2)
        // Arguments are attached before the fragment is handed to the activity, so it has them
        // once it is added.
        fragment.arguments = bundle
        activity.replaceFragment(fragment, LessonListFragment.TAG)
    }
}
