package app.profile

/**
 * Action de récupération de la classe de l'utilisateur et de son image.
 */
class GetClassAction(val viewModel: ProfileViewModel) : suspend () -> Any? {

    /**
     * The result is returned untyped, so callers must cast it themselves.
     */
    override suspend fun invoke(): Any? {
        return viewModel.getClassWithImage.repository.getClassWithImage()
    }
}
