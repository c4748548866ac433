package app.onboarding.formation

import formatting.TextFormatter
import midavo.MidaVoAdapter

/**
 * Lazy initializer shared by several screens: [kind] selects what is built from [target]. The one
 * kind in use, 1, builds the text formatter of a [MidaVoAdapter] from its context.
 */
class ImageLoaderProvider(
    private val kind: Int,
    private val target: Any,
) : () -> TextFormatter {
    override fun invoke(): TextFormatter = when (kind) {
        // A target of another class throws ClassCastException here.
        else -> TextFormatter((target as MidaVoAdapter).context)
    }
}
