package app.community.editor

import app.binding.SearchItemBinding

/**
 * Posts the focus handling of [binding] on its root view.
 */
class PostFocusRunnable(private val binding: SearchItemBinding,
    private val owner: MarkdownEditorDelegate
) : Runnable {
    override fun run() {
        with(binding) {
            // Posting on the root runs the focus step after the work already queued for that view.
            root.post(FocusAndCallbackRunnable(this, owner))
        }
    }
}
