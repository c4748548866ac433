/*
 * Stores the user's school level, class, weak-subject ids and last-picked subject in one private
 * SharedPreferences file, and reports a chosen class to analytics. saveSelection is the main write
 * path: it maps the level id to a SchoolLevel, persists level and class, maps the class id to an
 * AnalyticsSection and sends it to Firebase and the Ampli wrappers, then clears the weak subjects.
 * getSelectedClass reads back the pair that saveSelection wrote.
 */
package app.section

import android.content.Context
import analytics.AnalyticsSection
import analytics.AnalyticsTracker
import app.analytics.enrich.AmpliIdentifyEvent
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ChooseClassDialogFragment
import app.auth.AuthManager
import app.model.SchoolLevel
import app.model.Section
import app.model.UserConfigRepository
import app.util2.logInfo
import com.google.firebase.analytics.FirebaseAnalytics

class SectionPreferencesStore(private val context: Context, authManager: AuthManager) : UserConfigRepository {

    /**
     * True only when a list string exists and is not blank; after saveSelection stores "" this
     * returns false.
     */
    override fun hasWeakSubjects(): Boolean =
        !((sharedPreferences.getString(SELECTED_WEAK_SUBJECT_ID_LIST, null)?.isBlank()) ?: true)

    /**
     * Ids are joined with commas, so an id that contains a comma would come back split in two by
     * getWeakSubjects.
     */
    override fun saveWeakSubjects(selectedWeakSubjectIdList: List<String>) {
        sharedPreferences.edit()
            .putString(SELECTED_WEAK_SUBJECT_ID_LIST, selectedWeakSubjectIdList.joinToString(","))
            .apply()
    }

    override fun saveSelection(levelId: String, classId: String) {
        // A level id outside the four known constants gives null.
        val schoolLevel = when (levelId) {
            PRIMAIRE_LEVEL_ID -> SchoolLevel.PRIMAIRE
            COLLEGE_LEVEL_ID -> SchoolLevel.COLLEGE
            LYCEE_LEVEL_ID -> SchoolLevel.LYCEE
            BTS_LEVEL_ID -> SchoolLevel.BTS
            else -> null
        }

        // With a null level, putString stores no PRODUCT value, so getSelectedClass returns null
        // until a known level is saved again.
        sharedPreferences.edit()
            .putString(PRODUCT, schoolLevel?.id)
            .putString(SCHOOL_CLASS_CATEGORY_ID, classId)
            .apply()

        // BTS maps to a single section; any other level is resolved from the class id alone
        val section = if (schoolLevel == SchoolLevel.BTS) {
            AnalyticsSection("bts", null)
        } else {
            when (classId) {
                // primaire
                "6373a4f92d6e8495a1dbd8d9" -> AnalyticsSection("cp", null)
                "6373a4f92d6e8495a1dbd8cc" -> AnalyticsSection("ce1", null)
                "6373a4f92d6e8495a1dbd8ae" -> AnalyticsSection("ce2", null)
                "6373a4f92d6e8495a1dbd8a0" -> AnalyticsSection("cm1", null)
                "6373a4f92d6e8495a1dbd891" -> AnalyticsSection("cm2", null)
                // college
                "63468634b425493cf0cccc81" -> AnalyticsSection("sixieme", null)
                "600eab798bc486d42204847c" -> AnalyticsSection("cinquieme", null)
                "600eab5a8bc486d422045dd5" -> AnalyticsSection("quatrieme", null)
                "600eaaf98bc486d42203d893" -> AnalyticsSection("troisieme", null)
                // general
                "600eab128bc486d42203f9a5" -> AnalyticsSection("seconde", "bac-general")
                "600eaaf28bc486d42203d6dc" -> AnalyticsSection("premiere", "bac-general")
                "600eab508bc486d422044fd3" -> AnalyticsSection("terminale", "bac-general")
                // bac-pro
                "600eab788bc486d422048463" -> AnalyticsSection("bac-pro", null)
                // stmg
                "600eaaf28bc486d42203d6e3" -> AnalyticsSection("premiere", "bac-stmg")
                "600eaae88bc486d42203c028" -> AnalyticsSection("terminale", "bac-stmg")
                // st2s
                "600eaaf98bc486d42203d854" -> AnalyticsSection("premiere", "bac-st2s")
                "600eaaf28bc486d42203d69b" -> AnalyticsSection("terminale", "bac-st2s")
                // sti2d
                "600eaaf58bc486d42203d796" -> AnalyticsSection("premiere", "bac-sti2d")
                "600eaaed8bc486d42203d628" -> AnalyticsSection("terminale", "bac-sti2d")
                // stl
                "600eaaf58bc486d42203d75a" -> AnalyticsSection("premiere", "bac-stl")
                "600eaaed8bc486d42203d5e5" -> AnalyticsSection("terminale", "bac-stl")
                else -> null
            }
        }

        // Class ids missing from the table produce no analytics calls at all, but the preferences
        // above are still written.
        if (section != null) {
            // The course is null for most levels, which leaves "filiere" with no value rather than
            // an older one.
            FirebaseAnalytics.getInstance(context).setUserProperty("niveau", section.level)
            FirebaseAnalytics.getInstance(context).setUserProperty("filiere", section.course)

            // Ampli enum values use underscores, so "bac-pro" is looked up as "bac_pro" and
            // "bac-general" as "bac_general"; a course with no match gives a null sector.
            val ampliLevel = AmpliIdentifyEvent.Level.values().find { it.value == section.level.replace("-", "_") }
            val ampliSector = section.course?.replace("-", "_")?.let { course ->
                AmpliIdentifyEvent.Sector.values().find { it.value == course }
            }

            // Identify is sent only when the level matches; a missing sector alone does not stop
            // it.
            if (ampliLevel != null) {
                Analytics.identify(Analytics2.instance, AmpliIdentifyEvent(level = ampliLevel, sector = ampliSector))
            } else {
                logInfo(AnalyticsTracker.TAG, "no ampli identify level found for ${section.level.replace("-", "_")}")
            }

            // Same lookup as above but against the ChooseClassDialogFragment enums, so either
            // event can be sent without the other.
            val ampliChooseClassLevel = ChooseClassDialogFragment.Level.values().find { it.value == section.level.replace("-", "_") }
            val ampliChooseClassSector = section.course?.replace("-", "_")?.let { course ->
                ChooseClassDialogFragment.Sector.values().find { it.value == course }
            }

            if (ampliChooseClassLevel != null) {
                Analytics.track(
                    Analytics2.instance, ChooseClassDialogFragment(
                        level = ampliChooseClassLevel,
                        sector = ampliChooseClassSector,
                    )
                )
            } else {
                logInfo(AnalyticsTracker.TAG, "no ampli choose class level found for ${section.level.replace("-", "_")}")
            }
        }

        // Each new selection resets the weak subjects, stored as an empty string.
        saveWeakSubjects(emptyList())
    }

    /**
     * An empty stored string splits to [""], which the blank filter drops, giving an empty list.
     */
    override fun getWeakSubjects(): List<String> = sharedPreferences
            .getString(SELECTED_WEAK_SUBJECT_ID_LIST, null)
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?: emptyList()

    override fun setLastSelectedSubject(id: String) {
        sharedPreferences.edit()
            .putString(LAST_SELECTED_SUBJECT, id)
            .apply()
    }

    override fun getLastSelectedSubject(): String? = sharedPreferences
        .getString(LAST_SELECTED_SUBJECT, null)

    /**
     * Returns a Section only when both parts saved by saveSelection are present.
     */
    override fun getSelectedClass(): Section?{
        val stringSection: String? = sharedPreferences.getString(PRODUCT, null)
        val schoolLevel: SchoolLevel? = SchoolLevel.fromValue(stringSection)

        val classId = sharedPreferences.getString(SCHOOL_CLASS_CATEGORY_ID, null)
        // A level that SchoolLevel.fromValue does not resolve, or a blank class id, yields null;
        // for example, a saved class with an unknown level id has no PRODUCT and so returns null.
        return if (schoolLevel != null && !classId.isNullOrBlank())
            Section(schoolClassId = classId, product = schoolLevel)
        else
            null
    }


    /**
     * The four level ids select the SchoolLevel in saveSelection; the other constants are the file
     * name and its keys.
     */
    companion object {
        private const val PRIMAIRE_LEVEL_ID = "6373a4f92d6e8495a1dbd886"
        private const val COLLEGE_LEVEL_ID = "600eab3e8bc486d4220437ab"
        private const val LYCEE_LEVEL_ID = "600eaacf8bc486d422039a2f"
        private const val BTS_LEVEL_ID = "6373b2eb2d6e8495a1e5ca04"

        private const val SECTION_PREFERENCES = "SECTION_PREFERENCES"
        private const val SELECTED_WEAK_SUBJECT_ID_LIST = "SELECTED_WEAK_SUBJECT_ID_LIST"
        private const val PRODUCT = "PRODUCT"
        private const val SCHOOL_CLASS_CATEGORY_ID = "SCHOOL_CLASS_CATEGORY_ID"
        private const val LAST_SELECTED_SUBJECT = "LAST_SELECTED_SUBJECT"
    }

    /**
     * Looked up from the context on every access instead of cached; all reads and writes go to the
     * same private file.
     */
    private val sharedPreferences
        get() = context.getSharedPreferences(
            SECTION_PREFERENCES,
            Context.MODE_PRIVATE,
        )
}
