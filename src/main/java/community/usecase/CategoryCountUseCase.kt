package community.usecase

import app.category.LevelRepository

/**
 * Holds the LevelRepository given at construction and declares nothing else.
 */
class CategoryCountUseCase(
     private val categoryRepository : LevelRepository
) {
}
