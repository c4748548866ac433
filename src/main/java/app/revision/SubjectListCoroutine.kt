package app.revision

// Coroutine body of getSubjectList: loads the premium flag, then requests an update.
class SubjectListCoroutine(private val viewModel: RevisionViewModel): suspend () -> Unit {
    override suspend operator fun invoke() {
        // Any failure reading the premium flag counts as not premium, so the update still runs.
        viewModel.premium = try {
            viewModel.isPremiumRepository.isPremium()
        } catch (e: Exception) {
            false
        }
        viewModel.subjectUpdater.update(true)
    }
}
