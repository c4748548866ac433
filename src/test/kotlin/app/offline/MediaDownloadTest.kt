/*
 * Runs MediaManager against a local JDK HttpServer, with "app.backend" pointed at that server. The
 * server answers by request path alone: 200 with a three-byte body for paths ending in /a.png, and
 * 404 for every other path. The first content downloads fully, its flow ends at 100, and its file
 * can be looked up. The second content's media gets the 404, so collecting its flow throws and its
 * status is FAILED.
 */
package app.offline

import android.app.Application
import app.media.MediaManager
import app.media2.ContentMediaDownloadInfo
import app.media2.DownloadMedia
import app.media2.DownloadStatus
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A content's media download ends SUCCESS in media.db with its file kept, or FAILED when a media is missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaDownloadTest {
    @Test
    fun downloadEndsSuccessOrFailedInMediaDb() = runBlocking(Dispatchers.IO) {
        // Port 0 lets the system pick a free port, which is read back from server.address below. A
        // backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "png".toByteArray()
            if (exchange.requestURI.path.endsWith("/a.png")) {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else {
                // A length of -1 means no body. close() ends the exchange.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
        server.start()
        System.setProperty("app.backend", "http://127.0.0.1:${server.address.port}")
        try {
            val manager = MediaManager(RuntimeEnvironment.getApplication())
            val ok = ContentMediaDownloadInfo("quiz1", listOf(DownloadMedia("a", "https://assets.example/img/a.png", 10, 20)))
            assertEquals(100, manager.downloadMediaForContentList(listOf(ok)).toList().last())
            assertEquals(DownloadStatus.SUCCESS, manager.getDownloadStatus("quiz1"))
            // The lookup uses the same 10 and 20 given in the DownloadMedia.
            assertNotNull(manager.getFile("quiz1", "a", 10, 20))

            val missing = ContentMediaDownloadInfo("quiz2", listOf(DownloadMedia("b", "https://assets.example/img/b.png", null, null)))
            // runCatching keeps the flow's failure from ending the test, so the FAILED status can
            // still be read.
            assertTrue(runCatching { manager.downloadMediaForContentList(listOf(missing)).toList() }.isFailure)
            assertEquals(DownloadStatus.FAILED, manager.getDownloadStatus("quiz2"))
        } finally {
            System.clearProperty("app.backend")
            server.stop(0)
        }
    }
}
