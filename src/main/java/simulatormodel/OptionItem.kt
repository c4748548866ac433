package simulatormodel

/** One topic of a simulator level. parentSimulatorName is only set for the user's own level. */
data class OptionItem(
  val id: String,
  val label: String,
  val icon: String?,
  val coefficient: Float,
  val parentSimulatorName: String?,
)
