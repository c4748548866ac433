/*
 * Builds the selected class's image card. It reads the selected school class id, loads that
 * class's course category, then takes the category's title and image URL. A missing id or category
 * throws IllegalStateException.
 */
package category
import com.garrino.education.community.R

import app.course.ClassWithImage

internal class ClassWithImageFetch(private val repository: CategoryRepositoryImpl) {

    suspend operator fun invoke(): ClassWithImage {
        val childId = repository.userConfigRepository.getSelectedClass()?.schoolClassId
            ?: throw IllegalStateException(repository.context.getString(R.string.missing_user_current_child_errror))

        val category = repository.graphQLService.getUserCourses(childId)
            ?: throw IllegalStateException("Class category not found $childId")

        // A missing title becomes an empty string, while a category with no image asset gives a
        // null imageUrl.
        val title = category.title ?: ""
        // The last image asset of the category is used as its picture
        val imageUrl = category.okulusAssets
            ?.lastOrNull { it?.mime?.contains("image/") == true }
            ?.s3swhUrl

        return ClassWithImage(childId, title, imageUrl)
    }
}
