package app.auth.user

import app.user.TokenStatus
import com.garrino.api.auth.model.KeycloakToken

/**
 * Checked in order: Obneza beats abonne, which beats on_hold; a null token gives NONE.
 */
fun roleOf(token: KeycloakToken?): TokenStatus = when {
    token?.payload?.hasObneza() == true -> TokenStatus.PREMIUM_DIGI_PASS
    token?.payload?.hasRole("abonne") == true -> TokenStatus.PREMIUM_SOLO
    token?.payload?.hasRole("on_hold") == true -> TokenStatus.ON_HOLD
    else -> TokenStatus.NONE
}
