package app.offer

/**
 * The two contact forms of the pro offer screen: about the pass (sent as "obneza") or as a media
 * (sent as "media"). The listeners name them DIGI_PASS and MEDIA.
 */
enum class BrinoTecType {
    ObneZa,
    MediaPub;

    companion object {
        val DIGI_PASS: BrinoTecType get() = ObneZa
        val MEDIA: BrinoTecType get() = MediaPub
    }
}
