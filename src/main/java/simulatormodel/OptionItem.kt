package simulatormodel

/**
 * One topic of a simulator level. parentSimulatorName, the id of the subject whose resources the
 * topic opens, is only set for the user's own level.
 */
data class OptionItem(
  val id: String,
  val label: String,
  val icon: String?,
  val coefficient: Float,
  val parentSimulatorName: String?,
)
