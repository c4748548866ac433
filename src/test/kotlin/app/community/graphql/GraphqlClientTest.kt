package app.community.graphql

import android.app.Application
import app.auth.AuthManager
import app.section.SectionPreferencesStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.BackendStandIn

/**
 * The app's GraphQL client reaches the backend on this machine: a signed-in user's mutation
 * changes the stand-in's store, and a query reads the change back, parsed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphqlClientTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun mutationAndQueryGoThroughTheClient() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val authManager = AuthManager(false, app)
        authManager.signIn(null, "alice@example.com", "alice-pass")
        val client = GraphqlApiClient(app, authManager, SectionPreferencesStore(app, authManager))

        client.updateUser("alice_renamed")

        assertEquals("alice_renamed", client.getUserLogin("education"))
    }
}
