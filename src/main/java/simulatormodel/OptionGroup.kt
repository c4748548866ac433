package simulatormodel

/** The topics of one simulator level ("premiere" or "terminale"). */
data class OptionGroup(
  val name: String,
  val continuousAssessment: List<OptionItem>,
  val finalTests: List<OptionItem>,
  val optionalContinuousAssessment: List<OptionItem>,
)
