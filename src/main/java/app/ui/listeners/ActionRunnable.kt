/*
 * Runs one of five actions chosen by kind, casting target to the type that kind expects, so the
 * two must be paired when the runnable is built. Kinds 0 to 3 sync a dropdown's end icon, scroll
 * an edit form to its end, record app start timing and hand a context to a profileinstaller call;
 * any other kind calls perform on a TaskWorker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.listeners

// Kind 0 is the end-icon code of a Material text field (the library's package-private delegate).
import com.google.android.material.textfield.DropdownMenuEndIconDelegate as DropdownController
import android.content.Context
import com.google.firebase.perf.metrics.AppStartTrace
import app.binding.EditFormBinding
import app.ui4.hideKeyboard
import worker.TaskWorker

/** Runnable whose action on [target] is chosen by [kind]. */
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            // Copies whether the dropdown popup is showing into the checked end icon and the dirty
            // flag, so both match the popup's actual state when this runs.
            0 -> (target as DropdownController).apply {
                val expand = autoCompleteTextView.isPopupShowing
                setEndIconChecked(expand)
                dropdownPopupDirty = expand
            }
            1 -> (target as EditFormBinding).apply {
                val scroller = formContainer
                // The last child of formContainer sets the target: scrolling to its left and
                // bottom brings the end of the form into view before the keyboard is hidden.
                val last = scroller.getChildAt(scroller.childCount - 1)
                scrollView.scrollTo(last.left, last.bottom)
                root.hideKeyboard()
            }
            2 -> {
                // Builds the app start metric with its phase sub-traces and logs it
                val trace = target as AppStartTrace
                val metric = Qb.n_2.V()
                metric.v("_as")
                metric.t(trace.a().d)
                metric.u(trace.a().b(trace.x))
                val subtraces = ArrayList<Qb.n_2>(3)
                val uiTrace = Qb.n_2.V()
                uiTrace.v("_astui")
                uiTrace.t(trace.a().d)
                uiTrace.u(trace.a().b(trace.v))
                subtraces.add(uiTrace.n() as Qb.n_2)
                // Without trace.w only the UI sub-trace is recorded, so the list holds one or
                // three entries, never more than its initial capacity of 3.
                if (trace.w != null) {
                    val firstDrawTrace = Qb.n_2.V()
                    firstDrawTrace.v("_astfd")
                    firstDrawTrace.t(trace.v.d)
                    firstDrawTrace.u(trace.v.b(trace.w))
                    subtraces.add(firstDrawTrace.n() as Qb.n_2)
                    val initTrace = Qb.n_2.V()
                    initTrace.v("_asti")
                    initTrace.t(trace.w.d)
                    initTrace.u(trace.w.b(trace.x))
                    subtraces.add(initTrace.n() as Qb.n_2)
                }
                metric.p()
                Qb.n_2.F(metric.e, subtraces)
                val session = trace.D.a()
                metric.p()
                Qb.n_2.H(metric.e, session)
                trace.e.c(metric.n(), Qb.d_2.FOREGROUND_BACKGROUND)
            }
            3 -> {
                val ctx = target as Context
                val receiver = d2.j_2()
                androidx.profileinstaller.c_2.b(ctx, receiver, androidx.profileinstaller.c_2.a, false)
            }
            else -> (target as TaskWorker).perform()
        }
    }

}
