package app.callbacks

/**
 * Wraps a single Transformer exposed as updateAppRepository and adds no behaviour of its own.
 */
internal class UpdateAppHolder(
    val updateAppRepository: Transformer
)
