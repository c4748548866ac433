/*
 * Markwon plugin that installs a custom block handler into the visitor.
 */
package app.ui4

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor

class ListItemPlugin : AbstractMarkwonPlugin() {

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.blockHandler(NodeRendererHandler())
    }
}
