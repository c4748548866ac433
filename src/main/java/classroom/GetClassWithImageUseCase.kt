package classroom

import app.category.LevelRepository

/** Holds the catalogue; the profile reads the user's class and its picture through it. */
class GetClassWithImageUseCase(val repository: LevelRepository)
