/*
 * Returns the level repository's category tree as the list of school levels.
 */
package community.usecase

import app.category.LevelRepository
import app.course.SchoolLevel

class CategoryCountUseCase(
     private val categoryRepository : LevelRepository
) {
    suspend fun getSchoolLevels(): List<SchoolLevel> = categoryRepository.getCategoryTree()
}
