/*
 * Saves a snapshot map as its list of pairs, which ListToStateRestorer turns back into a map.
 */
package app.ui4

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateMap

val StateToListSaver: (SaverScope, SnapshotStateMap<Any?, Any?>) -> Any = { _, state ->
    state.toList()
}
