/*
 * Serves a fixed JSON body from a local JDK HttpServer at the forced-update file's path and points
 * "app.backend" at it. It then checks that getUpdateApp maps android_version and
 * android_update_text to buildVersion and updateText.
 */
package app.updatecheck

import com.garrino.education.community.data.updateapp.UpdateAppRepositoryImpl
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The forced-update file's `android_version` reaches the version the launch gate compares. */
class UpdateAppFetcherTest {

    @Test
    fun readsVersionAndTextOfTheForcedUpdateFile() {
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the backend URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/mobile-assets.example/ApplicationsMobiles/MiseAJourForcee/mise_a_jour_forcee.json") {
            val body = """{"education":{"android_version":69,"android_update_text":"Nouvelle version"}}""".toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        System.setProperty("app.backend", "http://127.0.0.1:${server.address.port}")
        try {
            val update = runBlocking { UpdateAppRepositoryImpl().getUpdateApp() }
            assertEquals(69, update.buildVersion)
            assertEquals("Nouvelle version", update.updateText)
        } finally {
            System.clearProperty("app.backend")
            server.stop(0)
        }
    }
}
