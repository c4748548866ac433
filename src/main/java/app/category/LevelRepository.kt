package app.category

import app.course.CategoryShort
import app.course.Chapter
import app.course.ChapterContent
import app.course.ClassWithImage
import app.course.SchoolLevel
import kotlinx.coroutines.flow.Flow

/**
 * The catalogue: school levels, the subjects of the current section, the class, and the chapters
 * of a subject with the user's local progress.
 */
interface LevelRepository {

    suspend fun getCategoryTree(): List<SchoolLevel>

    /**
     * The subjects of the current section, the given ids first.
     */
    fun getSubjectsPrioritized(subjectListToPutFirst: ArrayList<String>): Flow<List<CategoryShort>>

    suspend fun getCategoryDetails(): ClassWithImage

    suspend fun getChapterProgress(categoryId: String): Flow<List<Chapter>>

    suspend fun getChapterContent(chapterId: String): Flow<ChapterContent>
}
