package app.offer

/**
 * The two pro offer contact forms: as a media, or about the pass. Sent to the contact form screen
 * as a Serializable extra.
 */
enum class BrinoTecType {
    MEDIA,
    DIGI_PASS,
}
