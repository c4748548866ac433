package simulatormodel

/** Both levels of the grade simulator. */
data class SimulatorOptions(
  val premiere: OptionGroup,
  val terminale: OptionGroup,
)
