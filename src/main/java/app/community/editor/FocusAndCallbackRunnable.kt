package app.community.editor

import app.binding.SearchItemBinding
import app.ui4.showKeyboard

/**
 * Focus on the root of [binding] and trigger listener callback.
 */
class FocusAndCallbackRunnable(
    private val binding: SearchItemBinding,
    private val owner: MarkdownEditorDelegate
) : Runnable {
    override fun run() {
        binding.root.apply {
            // The keyboard is requested first, then the listener runs, once per run.
            showKeyboard(this)
            owner.onContentChangedListener()
        }
    }
}
