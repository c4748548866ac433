/*
 * Pairs an AuthType with a client string to describe one auth request.
 */
package base.request

import app.auth.AuthType

data class AuthRequestParam(val authType: AuthType, val client: String)
