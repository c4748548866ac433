/*
 * Controls line breaks around Markwon block nodes: every block starts on a fresh line, and a block
 * that has a following sibling ends with a newline.
 */
package app.ui4

class NodeRendererHandler : io.noties.markwon.MarkwonVisitor.BlockHandler {
    override fun blockEnd(visitor: io.noties.markwon.MarkwonVisitor, node: org.commonmark.node.Node) {
        if (node.next != null) {
            visitor.ensureNewLine()
            // Inside list items an extra newline leaves a blank line between consecutive blocks.
            // The last block gets no trailing break.
            if (node.parent is org.commonmark.node.ListItem) {
                visitor.builder().append('\n')
            }
        }
    }

    override fun blockStart(visitor: io.noties.markwon.MarkwonVisitor, node: org.commonmark.node.Node) {
        visitor.ensureNewLine()

    }

}
