package app.model

/**
 * The user's stored choices: the selected class (its section), the weak subjects and the last
 * selected subject.
 */
interface UserConfigRepository {

    fun hasWeakSubjects(): Boolean

    fun saveWeakSubjects(selectedWeakSubjectIdList: List<String>)

    fun saveSelection(levelId: String, classId: String)

    fun getWeakSubjects(): List<String>

    fun setLastSelectedSubject(id: String)

    fun getLastSelectedSubject(): String?

    fun getSelectedClass(): Section?
}
