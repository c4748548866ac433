/*
 * Rebuilds a snapshot map from a saved list of key-value pairs. A non-list saved value gives an
 * empty map, and with duplicate keys the last pair wins.
 */
package app.ui4

import androidx.compose.runtime.snapshots.SnapshotStateMap

@Suppress("UNCHECKED_CAST")
val ListToStateRestorer: (Any) -> SnapshotStateMap<Any?, Any?> = { savedState ->
    SnapshotStateMap<Any?, Any?>().apply {
        val list = savedState as? List<*>
        if (list != null) {
            putAll((list as List<Pair<Any?, Any?>>).toMap())
        }
    }
}
