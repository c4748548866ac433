package app.profile

import base.Result
import requests.RequestViewModel
import state.ValueHolder

/**
 * Transmet la valeur reçue à [target] selon [kind] :
 *  - 0 : résultat d'action du [ProfileViewModel] ;
 *  - 1 : résultat du [RequestViewModel] ;
 *  - autre : booléen vers un [ValueHolder].
 */
class ProfileLambda(val kind: Int, val target: Any) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        // Each kind casts both target and value, and a mismatch throws ClassCastException. The
        // exception is the generic Result type, which goes unchecked.
        when (kind) {
            0 -> {
                (target as ProfileViewModel)._actionResult.i(p as Result<Any>)
            }
            1 -> {
                (target as RequestViewModel)._result.i(p as Result<Any>)
            }
            else -> {
                val value = p as Boolean
                (target as ValueHolder).setValue(value)
            }
        }
    }
}
