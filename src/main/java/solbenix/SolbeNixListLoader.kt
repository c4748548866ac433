package solbenix

/**
 * Reads the premium flag first and then returns the category fetch; errors from the fetch are not
 * caught here.
 */
suspend fun SolbeNixListViewModel.loadSolbeNixList(): RequestResult<List<CategoryInfo>> {
    hasPremiumAccess = try {
        premiumUseCase.repository.hasPremiumAccess()
    } catch (e: Exception) {
        false
    }

    return solbeNixList.repository.fetchSolbeNixCategories(subjectId)
}
