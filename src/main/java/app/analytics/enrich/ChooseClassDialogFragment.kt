/*
 * Sends the class the user chose as one "Choose class" event to the tracking plan.
 */
package app.analytics.enrich

/** The event of a class chosen: its level and, for the bac sectors, its sector. */
class ChooseClassDialogFragment(val level: Level, val sector: Sector? = null) : AmpliEvent {
    override val eventType: String get() = "Choose class"
    /**
     * The sector is added only when given: TERMINALE with BAC_STL gives {level=terminale,
     * sector=bac_stl}, while CM2 alone gives {level=cm2}.
     */
    override val eventProperties: Map<String, Any?>
        get() = listOfNotNull("level" to level.value, sector?.let { "sector" to it.value }).toMap()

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
