// Stand-in for the app's sign-in service (a Keycloak-style server: the token endpoint under
// <auth-server-url>/realms/<realm>/protocol/openid-connect/, and the account service's users and
// users/reset-password under <account-base-url>), serving the users of the stand-in's store.
// Tokens are RS256 JWTs signed with the stand-in's test key, whose public half is
// src/main/assets/keycloak.json's realm-public-key. No premium role is issued unless a test calls
// BackendStandIn.grantPremium.
package stubs

import com.google.gson.Gson
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.Signature
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import java.util.UUID

internal class StandInAuth(private val store: StandInStore) {

    private val refreshTokens = HashMap<String, String>() // refresh token -> user id
    private val gson = Gson()

    /** POST <auth-server-url>/realms/<realm>/protocol/openid-connect/token (form fields). */
    fun token(issuer: String, form: String): Reply = synchronized(store) {
        val f = form.split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        // Any client_id is accepted and no client secret is checked, while Keycloak answers an
        // unknown client with invalid_client.
        val client = f["client_id"] ?: return error(400, "invalid_request", "Missing client_id")
        // Token exchange gives a new token for any unexpired token this code signed, without
        // checking that the requesting client may exchange it, which Keycloak's token exchange
        // requires.
        val user = when (f["grant_type"]) {
            "password" -> store.table("users").firstOrNull {
                ((it["email"] as String?).equals(f["username"], ignoreCase = true) || it["userName"] == f["username"]) && it["password"] == f["password"]
            } ?: return error(401, "invalid_grant", "Invalid user credentials")
            "refresh_token" -> refreshTokens[f["refresh_token"]]?.let { store.find("users", "id", it) }
                ?: return error(400, "invalid_grant", "Invalid refresh token")
            "urn:ietf:params:oauth:grant-type:token-exchange" -> userIdOf(f["subject_token"])?.let { store.find("users", "id", it) }
                ?: return error(400, "invalid_grant", "Invalid subject token")
            else -> return error(400, "unsupported_grant_type", "Unsupported grant type")
        }
        // The refresh token is a random id that this map keeps forever, and it still works after
        // it has been redeemed, whatever refresh_expires_in says. Keycloak's refresh tokens are
        // signed tokens that expire.
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = user["id"] as String
        Reply(200, gson.toJson(mapOf("access_token" to sign(issuer, client, user), "expires_in" to ACCESS_SECONDS,
            "refresh_token" to refresh, "refresh_expires_in" to REFRESH_SECONDS, "token_type" to "Bearer")))
    }

    /** POST <account-base-url>users (register) and users/reset-password (JSON bodies). */
    @Suppress("UNCHECKED_CAST")
    fun account(path: String, body: String): Reply = synchronized(store) {
        val param = gson.fromJson(body, Map::class.java) as Map<String, Any?>
        val email = (param["email"] as String?)?.trim()?.lowercase() ?: return error(400, "invalid_request", "Missing email")
        val existing = store.find("users", "email", email)
        when {
            path.endsWith("users/reset-password") ->
                if (existing == null) error(404, "not_found", "Unknown user") else {
                    store.insert("passwordResets", mutableMapOf("email" to email, "at" to store.now())) // the e-mail sent
                    Reply(204, "")
                }
            path.endsWith("users") -> if (existing != null) error(409, "conflict", "User exists") else {
                store.insert("users", mutableMapOf("id" to store.newId("u"), "email" to email,
                    "password" to param["password"], "userName" to null, "firstName" to null, "lastName" to null,
                    "avatar" to null, "verified" to false, "locale" to param["locale"],
                    "newsletters" to mutableMapOf("garriNo" to false)))
                Reply(201, "")
            }
            else -> Reply(404, "")
        }
    }

    /** The user id (sub) of a valid access token signed by this stand-in, or null. */
    @Suppress("UNCHECKED_CAST")
    fun userIdOf(token: String?): String? {
        val parts = token?.split(".")?.takeIf { it.size == 3 } ?: return null
        val check = Signature.getInstance("SHA256withRSA")
        check.initVerify(PUBLIC_KEY)
        check.update("${parts[0]}.${parts[1]}".toByteArray())
        if (!check.verify(Base64.getUrlDecoder().decode(parts[2]))) return null
        val payload = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java) as Map<String, Any?>
        if ((payload["exp"] as Number).toLong() < System.currentTimeMillis() / 1000) return null
        return payload["sub"] as String
    }

    @Suppress("UNCHECKED_CAST")
    private fun sign(issuer: String, client: String, user: Map<String, Any?>): String {
        val now = System.currentTimeMillis() / 1000
        val roles = (user["roles"] as List<String>?).orEmpty()
        val payload = mapOf("iss" to issuer, "azp" to client, "aud" to client, "typ" to "Bearer",
            "exp" to now + ACCESS_SECONDS, "iat" to now, "sub" to user["id"], "email" to user["email"],
            "preferred_username" to (user["userName"] ?: user["email"]),
            "resource_access" to mapOf(client to mapOf("roles" to roles.filter { it != "obneza" })),
            "realm_access" to mapOf("roles" to roles.filter { it == "obneza" }))
        val enc = Base64.getUrlEncoder().withoutPadding()
        val content = enc.encodeToString(gson.toJson(mapOf("alg" to "RS256", "typ" to "JWT", "kid" to "stand-in")).toByteArray()) +
            "." + enc.encodeToString(gson.toJson(payload).toByteArray())
        val signer = Signature.getInstance("SHA256withRSA")
        signer.initSign(PRIVATE_KEY)
        signer.update(content.toByteArray())
        return content + "." + enc.encodeToString(signer.sign())
    }

    private fun error(status: Int, error: String, description: String) =
        Reply(status, gson.toJson(mapOf("error" to error, "error_description" to description)))

    companion object {
        const val ACCESS_SECONDS = 300
        const val REFRESH_SECONDS = 1800

        /** The stand-in's test signing key (PKCS#8); its public half is in src/main/assets/keycloak.json. */
        private val PRIVATE_KEY = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQChJKamLbGUSuA0P45ST5T7AZYw1WYggZIJ/3sgnEUvuqFbzcpeeoIGcYCiq5iVHemc+eHc7EDbBfJTkZgF/0q30x8YMewjuJFCWvu8pUhOIrs9S0Xhv3ibFRcqK8TfgA5dBPGaCTm/E6wogi1zQCPooMh5OD9m9EMkfkzXKa99L5XHyekcU5U0ic7CZP8i+mhJEfTDroUkmCwj7mIJDcy8qAl/8fJABiIusLe7i2Lo3o/tJm3f/zAE+kZkfd15/ACyDzpGBnmXSHdQjq/Hnh1uwsXgG0rJi4/DoQQmQwX5WY4B39sK+JAiclxkI0myb1mDRvYyiGp1YE37K9hrpv+VPvMEBFTMvjDIZjISwXYNwZevKMkWCUt6FSg6XJwBQv/I+9maTttEv1oFyXqFhNKBHf2NlUWLI1bhUS4N3T2IDdGfaU8IbF7q30ZBnJrM80NO+PZM5sHTkSbM51YKXDb195asFrAtcBGHWSd+Gu0mDj+XsGFgEPfpcy/9zloFTMkVWBoL2m38jr9JxseBake0dirf4tk1gDdVrBg6q/OXW8yHJGEme3WXIwI3HZt6pllXBXHm4wqTIH5g3ynfiMJgbcXeOga+YauZL7xtkg/CsXo7ImqQK1fosEFx1nFJpR+wapEJrlVfRqWufARZPPRJdv1XXaM8jebn1uuDpN4j003PmmIPjF5TynPOrWBnMZb5U6nK41fo8xJbHokCDNhwWcvM2+PhWLamOY5P0c6Vc8ZxWNQpdwqaWBRQ2+QHhpNM1C79a/2B374SzEDuTekPwcoNzFjse7FqEwq0UtANqusAHxGYAjYNHYCzR6Xn4Rh6d6XDDOOSf3kCpQeJ1ipWQPwK0PbF5VXSqkUH8uGMkQT5/6biHti3fz/vk5zd1bKF6bPuF1tg15CaIREnpX1xEfou5qqdwYZ6vFfAAsrmeXWVbigmgGJLUvnfXwMrSmAoGBcUhPQIyg3rjY0U9aJ+EaQIMH15yCZEsIgUA1uSNCBbIXtcRRdnBmbXw0rsyMpTv50xO3ljhcAeQ1OSc5+TLhKBmPO9flVZ4U7Dk7CXRazLlwdl1wk5481LxRSYqzVlFoHJ11Q8IzsOTwywGr+wHPr+aVQUsSJGpVVN+/WUt8Prv+lRUALZiSf51lk41uUUbf2KRdT8ARdiqzNRtQadpdevrlSudSt1mUpkpgsC8dbCiC7nHnhFqFMQFwpBdv5Kph+P2TSFtQXU6V2GjfKCx+aCKNlVX7LSmF4SJQnI02tmNTHn9jLyoLdILABxFWuZTaLyOfE5oisRcN5uUd+Zz4NpSpNn2uqk6QrLrp84RRMiKvzDyOtVk7t0ubIiGXFiM7su2kmfbrXQ9qUn6noG1TbrufNTqC/LThdddz4ThtAwEmHs8pPRuzEXsZEI1/Z61nOiyDPeXx0DyRTBch7d9cw25HxAPYci2/Jgkdm3Vg5K4tlpMx+kBl66Z1NxWDODM4dfa1sMN3/HMCsGbz79p0zytBvJeygz/Ks/O5TexCELXKUKE6ckQnfjU1zzH9AX2zSdnzHy63mbvdfsDLDtZSkp1FB6TbIxGzIE")))
        private val PUBLIC_KEY = (PRIVATE_KEY as RSAPrivateCrtKey).let {
            KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(it.modulus, it.publicExponent))
        }
    }
}
