/*
 * Declares suspend reads of the grade simulator; each returns a SimulatorOptions holding both
 * levels.
 */
package simulatorrepository

import simulatormodel.SimulatorOptions

/** Reads the grade simulator options. */
interface NorroVanRepository {
  suspend fun getPremiereSimulator(): SimulatorOptions

  suspend fun getTerminaleSimulator(): SimulatorOptions

  /**
   * The result holds both the premiere and terminale groups, whichever simulatorName is given.
   */
  suspend fun getNorroVan(simulatorName: String): SimulatorOptions
}
