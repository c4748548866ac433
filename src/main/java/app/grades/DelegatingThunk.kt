/*
 * Runs one of three deferred actions chosen by kind: reading the premiere level, producing a
 * DataStore's file and recording its path as active, or flipping a boolean state. The Suppress
 * annotation is what lets it reach SingleProcessDataStore's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grades

import androidx.datastore.core.SingleProcessDataStore
import java.io.File

/**
 * Deferred action whose body is chosen by [kind] and applied to [owner].
 */
internal class DelegatingThunk(
    private val kind: Int,
    private val owner: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as NorroVanModel).levels.premiere
        1 -> {
            val file: File = (owner as SingleProcessDataStore<*>).produceFile()
            val absolutePath = file.absolutePath
            // The check and the add share one lock, so a second store on the same absolute path
            // fails check with IllegalStateException.
            synchronized(SingleProcessDataStore.activeFilesLock) {
                check(!SingleProcessDataStore.activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                SingleProcessDataStore.activeFiles.add(absolutePath)
            }
            file
        }
        else -> {
            val state = (owner as L.a_2).v
            state.value = !state.value
            Unit
        }
    }
}
