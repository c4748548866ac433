package simulatormodel

/** The level whose topics keep their default values. */
enum class SimulatorLevel {
  PREMIERE,
  TERMINALE,
}
