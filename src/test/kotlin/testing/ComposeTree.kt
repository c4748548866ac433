package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The Compose content of a view tree, read and tapped through its semantics (as a screen reader does). */
object ComposeTree {

    /** The semantics nodes of every Compose view under [view], in tree order. */
    fun nodes(view: View): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            found += node
            node.children.forEach(::collect)
        }
        roots(view).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return found
    }

    /** Measures and places the Compose content under [view] now, as a drawn frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layout(view: View) = roots(view).forEach { it.measureAndLayoutForTest() }

    private fun roots(view: View): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) found += v
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** The texts that the Compose views under [view] show. */
    fun texts(view: View): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Taps the text [text] (its [occurrence]-th place, from 0, where several show it): runs the
     * click of the nearest node at or above it that takes one.
     */
    fun click(view: View, text: String, occurrence: Int = 0) {
        var node: SemanticsNode? = nodes(view).filter { n -> n.shows(text) }[occurrence]
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "nothing to tap at $text" }.invoke()
    }

    /** Types [text] into the first text field that follows the text [label] (a row's title). */
    fun type(view: View, label: String, text: String) {
        val all = nodes(view)
        val field = all.drop(all.indexOfFirst { it.shows(label) }).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field.config.getOrNull(SemanticsActions.SetText)?.action).invoke(AnnotatedString(text))
    }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
}
