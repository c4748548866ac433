package base.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/**
 * A state list remembered across recompositions and kept across configuration changes;
 * [init] builds it the first time.
 */
@Composable
fun <T : Any> rememberSaveableStateList(init: () -> SnapshotStateList<T>): SnapshotStateList<T> =
    rememberSaveable(
        saver = listSaver<SnapshotStateList<T>, T>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        ),
        init = init,
    )
