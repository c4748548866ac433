/*
 * Takes a single untyped result and applies it to one of three kinds of target, chosen by an
 * integer code. Both the result and the target are cast to the types that code expects.
 */
package app.revision

import app.dashboard.CoachViewModel
import base.request.UiState
import g0.C0_2
import g0.R0_2

// Shared callback: resultType selects how the value is applied to the target
class StatusResultFunction(
    private val resultType: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A code paired with a target of the wrong class throws ClassCastException. The generic
        // UiState casts only check the outer type.
        when (resultType) {
            0 -> (target as DownloadQuizViewModel).categoryDownloadStatus.i(p1 as UiState<String>)
            1 -> {
                // For code 1, the target's fields A through P are passed, in the written order, to
                // calls on the value, with a bare d() call among them.
                val settings = p1 as C0_2
                val prefs = target as R0_2
                settings.s(prefs.A)
                settings.l(prefs.B)
                settings.q(prefs.C)
                settings.w(prefs.D)
                settings.j(prefs.E)
                settings.D(prefs.F)
                settings.A(prefs.G)
                settings.c(prefs.H)
                settings.g(prefs.I)
                settings.z(prefs.J)
                settings.U0(prefs.K)
                settings.I(prefs.L)
                settings.Q0(prefs.M)
                settings.d()
                settings.I0(prefs.N)
                settings.V0(prefs.O)
                settings.m(prefs.P)
            }
            else -> (target as CoachViewModel).successfulQuizzes.value = p1 as UiState<QuizResultResponse>
        }
    }
}
