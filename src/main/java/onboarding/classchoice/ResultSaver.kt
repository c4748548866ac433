package onboarding.classchoice

/**
 * The retry action of the class choice's empty view: loads the school levels again.
 */
class ResultSaver(private val fragment: ClassChoiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadSchoolLevels()
    }
}
