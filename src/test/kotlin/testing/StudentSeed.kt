package testing

import java.io.File
import stubs.BackendStandIn

/**
 * The backend stand-in over its seed with the "high-school" status renamed "student": alice is a
 * student, whose sectors keep the orientation fields. Sets the app's address to it.
 */
object StudentSeed {
    fun start() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/backend/seed.json").readText().replace("\"high-school\"", "\"student\""))
        System.setProperty("backend.seed", seed.path)
        System.setProperty("app.backend", BackendStandIn.start())
    }

    fun stop() {
        BackendStandIn.stop()
        System.clearProperty("app.backend")
        System.clearProperty("backend.seed")
    }
}
