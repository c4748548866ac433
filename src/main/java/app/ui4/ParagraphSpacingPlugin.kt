/*
 * Markwon plugin whose only theme change is a 4 dp bullet width.
 */
package app.ui4

import app.referrer.DimensionUtils
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

class ParagraphSpacingPlugin : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.bulletWidth(DimensionUtils.dpToPx(4))
    }
}
