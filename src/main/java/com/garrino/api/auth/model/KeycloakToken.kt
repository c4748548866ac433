/*
 * Parses a dot-separated access token into a decoded header, a decoded payload and raw signature
 * bytes when it is constructed. Callers then check its claims against a realm and client with
 * isValidFor, and its RSA signature against a public key with verify. Both checks read only the
 * fields the constructor fills in.
 */
package com.garrino.api.auth.model

import android.util.Base64
import com.garrino.api.auth.internal.model.KeycloakConfig
import com.garrino.api.auth.internal.model.Payload
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.security.PublicKey
import java.security.Signature

class KeycloakToken(val accessToken: String) : Serializable {

    val header: Header
    val payload: Payload
    val signature: ByteArray

    /**
     * The header and payload segments exactly as they appear in the token, middle dot included;
     * this is the data the signature covers.
     */
    val signedContent: ByteArray

    init {
        // Exactly two dots are required: a token such as a.b fails the second check and a.b.c.d
        // fails the third, each with IllegalArgumentException.
        val dot1 = accessToken.indexOf('.')
        if (dot1 == -1) throw IllegalArgumentException()
        val dot2 = accessToken.indexOf('.', startIndex = dot1 + 1)
        if (dot2 == -1) throw IllegalArgumentException()
        if (accessToken.indexOf('.', startIndex = dot2 + 1) != -1) throw IllegalArgumentException()

        val headerJson = String(Base64.decode(accessToken.substring(0, dot1), Base64.URL_SAFE))
        header = Gson().fromJson(headerJson, Header::class.java)

        val payloadJson = String(Base64.decode(accessToken.substring(dot1 + 1, dot2), Base64.URL_SAFE))
        payload = Gson().fromJson(payloadJson, Payload::class.java)

        signature = Base64.decode(accessToken.substring(dot2 + 1), Base64.URL_SAFE)

        signedContent = accessToken.substring(0, dot2).toByteArray()
    }

    /**
     * Example: with issuedAtTimeSeconds 400 and expirationTimeSeconds 1000, any now from 100,000
     * to 1,300,000 milliseconds passes both time checks, provided issuer and authorized party also
     * match.
     */
    fun isValidFor(config: KeycloakConfig, clientId: String): Boolean {
        val now = System.currentTimeMillis()
        // Allows 300 seconds of clock skew on both ends of the validity window
        return payload.issuer == "${config.authServerUrl}/realms/${config.realm}" &&
                payload.authorizedParty == clientId &&
                now <= (payload.expirationTimeSeconds + 300) * 1000 &&
                now >= (payload.issuedAtTimeSeconds - 300) * 1000
    }

    /** True when the token's signature (RS256) verifies with [publicKey]. */
    fun verify(publicKey: PublicKey): Boolean =
        Signature.getInstance("SHA256withRSA").run {
            initVerify(publicKey)
            update(signedContent)
            verify(signature)
        }

    data class Header(@SerializedName("alg") val algorithm: String) : Serializable
}
