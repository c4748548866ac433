/*
 * Serves two roles through one untyped owner. As an activity result callback, the owner must be a
 * ClassChoiceFragment. As a task continuation, it must be a TaskCompletionSource. Each cast throws
 * if the owner has the other type.
 */
package app.profile

import androidx.activity.result.ActivityResultCallback
import app.course.CategoryShort
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskResultHandler(private val owner: Any) : ActivityResultCallback<CategoryShort?>, Continuation<Any?, Any?> {
    override fun onActivityResult(result: CategoryShort?) {
        val category = result as CategoryShort?
        val fragment = owner as ClassChoiceFragment
        // A null result makes no selection; otherwise the class is selected and the event
        // propagated.
        category?.let { fragment.adapter.selectClass(it, propagateEvent = true) }
    }

    // Forwards the finished task's result or exception to the completion source.
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val source = owner as TaskCompletionSource<Any?>
        // A task that neither succeeded nor holds an exception leaves the source untouched.
        when {
            successful -> source.setResult(task.result)
            task.exception != null -> task.exception?.let { source.setException(it) }
        }
        // The continued task's own result is always null.
        return null
    }
}
