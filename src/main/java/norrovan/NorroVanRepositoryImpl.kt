/*
 * Loads the grade simulator JSON through Retrofit and turns it into SimulatorOptions for both
 * levels. Each public call ends in getNorroVan, which fetches "<name>.json" relative to the API's
 * base URL, reads the user's selected class to pick a default level, and maps every topic list of
 * both premiere and terminale through toGradeTopic. Only the default level's topics keep their
 * default values; the other level's topics get null there.
 */
package norrovan

import android.content.Context
import app.model.UserConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import simulatormodel.OptionGroup
import simulatormodel.SimulatorLevel
import simulatormodel.SimulatorOptions
import simulatorrepository.NorroVanRepository

internal class NorroVanRepositoryImpl(
  context: Context,
  private val userConfigRepository: UserConfigRepository
) : NorroVanRepository {
  /**
   * The first read of apiService runs the holder's factory, which builds the OkHttp client and the
   * Retrofit service; later reads reuse that same instance.
   */
  private val apiService by NorroVanApiHolder(context).apiService

  /**
   * Fetches premiere.json, but the result still holds both levels as mapped from that file.
   */
  override suspend fun getPremiereSimulator() =
    withContext(Dispatchers.IO) {
      getNorroVan("premiere")
    }

  override suspend fun getTerminaleSimulator() =
    withContext(Dispatchers.IO) {
      // Same path with terminale.json, so the returned options again cover both levels.
      getNorroVan("terminale")
    }

  /**
   * Fetches grade simulator options based on the provided simulator name
   *
   * @param simulatorName : Name of the grade simulator
   * @return SimulatorOptions containing the fetched grade simulator options
   */
  override suspend fun getNorroVan(simulatorName: String) =
    withContext(Dispatchers.IO) {
      // Fetch grade simulator entity from the API based on the simulator name
      val norroVanEntity =
        apiService.fetchNorroVan("$simulatorName.json")

      // The user's school class decides which level is the default one
      val schoolClassId = userConfigRepository.getSelectedClass()?.schoolClassId
      // Five class ids map to TERMINALE and five to PREMIERE; any class outside both lists, or no
      // selected class, gives null, so neither level is the default.
      val defaultSimulatorLevel =
        when (schoolClassId) {
          "600eaae88bc486d42203c028",
          "600eaaed8bc486d42203d5e5",
          "600eaaed8bc486d42203d628",
          "600eaaf28bc486d42203d69b",
          "600eab508bc486d422044fd3" -> SimulatorLevel.TERMINALE

          "600eaaf28bc486d42203d6dc",
          "600eaaf28bc486d42203d6e3",
          "600eaaf58bc486d42203d75a",
          "600eaaf58bc486d42203d796",
          "600eaaf98bc486d42203d854"
            -> SimulatorLevel.PREMIERE

          else -> null
        }

      // Map premiere grade simulator
      val premiere =
        OptionGroup(
          name = "premiere",
          continuousAssessment =
            norroVanEntity.premiere.continuousAssessment.map {
              // A topic labelled "Maths" here gets the id "premiere_Maths", which keeps it apart
              // from terminale's topic with the same label.
              it.toGradeTopic(
                levelId = "premiere",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.PREMIERE,
              )
            },
          finalTests =
            norroVanEntity.premiere.anticipatedTests.map {
              // Premiere's final tests are read from the entity's anticipatedTests list, whereas
              // terminale reads its finalTests list.
              it.toGradeTopic(
                levelId = "premiere",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.PREMIERE,
              )
            },
          optionalContinuousAssessment =
            norroVanEntity.premiere.optionalSubjects.map {
              it.toGradeTopic(
                levelId = "premiere",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.PREMIERE,
              )
            },
        )

      // Map terminale grade simulator
      val terminale =
        OptionGroup(
          name = "terminale",
          continuousAssessment =
            norroVanEntity.terminale.continuousAssessment.map {
              it.toGradeTopic(
                levelId = "terminale",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.TERMINALE,
              )
            },
          finalTests =
            norroVanEntity.terminale.finalTests.map {
              it.toGradeTopic(
                levelId = "terminale",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.TERMINALE,
              )
            },
          optionalContinuousAssessment =
            norroVanEntity.terminale.optionalSubjects.map {
              it.toGradeTopic(
                levelId = "terminale",
                isDefaultLevel = defaultSimulatorLevel == SimulatorLevel.TERMINALE,
              )
            },
        )

      // Return SimulatorOptions containing the mapped premiere and terminale options
      SimulatorOptions(
        premiere = premiere,
        terminale = terminale,
      )
    }
}
