/*
 * Gives a Flow of subjects from the level repository, ordered by preferred category ids: the
 * selected class id, if there is one, then the user's weak subjects, gathered only when
 * onlySubscribed is true.
 */
package community.usecase

import app.category.LevelRepository
import app.course.CategoryShort
import app.model.UserConfigRepository
import kotlinx.coroutines.flow.Flow

class GetCategoriesUseCase(
        private val categoryRepository : LevelRepository,
        private val userConfigRepository: UserConfigRepository
) {
    operator fun invoke(onlyEnabled: Boolean): Flow<List<CategoryShort>> = getCategories(onlyEnabled)

    fun getCategories(onlySubscribed : Boolean): Flow<List<CategoryShort>> {
        val preferredCategoriesId : MutableList<String> = mutableListOf()
        // When false, the preference list stays empty and the repository receives no priorities.
        if (onlySubscribed){
           userConfigRepository.getSelectedClass()?.schoolClassId?.let { preferredCategoriesId.add(it) }
           preferredCategoriesId.addAll(userConfigRepository.getWeakSubjects())
        }
        return categoryRepository.getSubjectsPrioritized(ArrayList(preferredCategoriesId))
    }
}
