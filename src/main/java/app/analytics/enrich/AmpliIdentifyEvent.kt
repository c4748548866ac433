/*
 * Collects up to four user properties for Analytics.identify; each is an optional enum that
 * carries the exact string sent.
 */
package app.analytics.enrich

/** User properties sent by [Analytics.identify]; those left null are not sent. */
class AmpliIdentifyEvent(
    val premium: Premium? = null,
    val statut: Statut? = null,
    val level: Level? = null,
    val sector: Sector? = null,
) {
    /**
     * Null fields are dropped, so premium = PREMIUM_PASS with level = CP gives
     * {premium=premium_pass, level=cp} and sends no statut or sector; with all fields null the map
     * is empty.
     */
    val userProperties: Map<String, String>
        get() = listOfNotNull(
            premium?.let { "premium" to it.value },
            statut?.let { "statut" to it.value },
            level?.let { "level" to it.value },
            sector?.let { "sector" to it.value },
        ).toMap()

    enum class Premium(val value: String) {
        PREMIUM_SOLO("premium_solo"), PREMIUM_PASS("premium_pass"), NOT_PREMIUM("not_premium"),
    }

    /** The profile types, with `_` for `-`. */
    enum class Statut(val value: String) {
        ELEMENTARY_SCHOOL("elementary_school"), MIDDLE_SCHOOL("middle_school"),
        HIGH_SCHOOL("high_school"), STUDENT("student"), PARENT("parent"), TEACHER("teacher"),
        PROFESSIONAL("professional"), JOB_SEEKER("job_seeker"), OUT_OF_SCHOOL("out_of_school"),
    }

    /**
     * These level values, and the sector values below, match ChooseClassDialogFragment's enums one
     * for one.
     */
    enum class Level(val value: String) {
        CP("cp"), CE1("ce1"), CE2("ce2"), CM1("cm1"), CM2("cm2"),
        SIXIEME("sixieme"), CINQUIEME("cinquieme"), QUATRIEME("quatrieme"), TROISIEME("troisieme"),
        SECONDE("seconde"), PREMIERE("premiere"), TERMINALE("terminale"),
        BAC_PRO("bac_pro"), BTS("bts"),
    }

    enum class Sector(val value: String) {
        BAC_GENERAL("bac_general"), BAC_STMG("bac_stmg"), BAC_ST2S("bac_st2s"),
        BAC_STI2D("bac_sti2d"), BAC_STL("bac_stl"),
    }
}
