/*
 * Supplies the progress-bar footer for a paged list. The row carries no per-state data, so binding
 * it does nothing.
 */
package app.community.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.binding.ProgressBarBinding

class EditorLoadStateAdapter(context: Context) : LoadStateAdapter<EditorViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }

    init {
        // Starting in NotLoading hides the footer row, since LoadStateAdapter by default shows an
        // item only for Loading or Error states.
        loadState = LoadState.NotLoading(endOfPaginationReached = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): EditorViewHolder {
        val binding = ProgressBarBinding.inflate(inflater, parent)
        return EditorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditorViewHolder, loadState: LoadState) {
    }
}
