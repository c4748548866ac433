package com.garrino.education.community

/**
 * The backend's addresses in the code are placeholders. The setting `app.backend` (a system
 * property such as `http://127.0.0.1:8080`, read when an address is first built) points them at a
 * server on this machine: `https://host/path` becomes `<app.backend>/host/path`. Without the
 * setting the placeholders stay as they are.
 */
object BackendAddress {

    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty("app.backend")?.trimEnd('/') ?: return url
        return base + "/" + url.substringAfter("://")
    }
}
