/*
 * Loads one simulator by id from a repository and exposes it as a UI state flow that starts in the
 * loading state. Selections are kept per level id, and together with the loaded simulator they
 * rebuild the model each time a level's selection changes. The factory builds the repository
 * chain, so the screen can create this view model from just the application and the simulator id.
 */
package app.grades

import com.garrino.education.community.EducationApplication
import simulatormodel.SimulatorOptions as NorroVan
import base.request.BaseViewModel
import base.request.LoadingState
import base.request.UiState
import base.request.SuccessState
import kotlinx.coroutines.flow.Flow
import norrovan.NorroVanRepositoryHolder as ExamRepositoryHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import norrovan.NorroVanRepositoryImpl
import java.util.HashMap

class NorroVanViewModel(
    application: EducationApplication,
    simulatorId: String,
    private val getNorroVan: ExamRepositoryHolder,
) : BaseViewModel(application) {

    private val inputSimulatorId = simulatorId

    private val gradeState_ =
        MutableStateFlow<UiState<NorroVanModel>>(LoadingState())
    val gradeState: StateFlow<UiState<NorroVanModel>> =
        gradeState_

    /**
     * Kept after loading so that selection changes can rebuild the model without another request.
     * It stays null until a load sets it.
     */
    private var simulator: NorroVan? = null

    // Selection states
    private val levelToSelectedOptionIdListMap: HashMap<String, List<String>>
    private val selectedOptionsState =
        MutableStateFlow(hashMapOf<String, MutableList<String>>())
    val selectedOptions: StateFlow<HashMap<String, MutableList<String>>> =
        selectedOptionsState

    /** The simulator's state as the screen reads it. */
    val uiState: StateFlow<UiState<NorroVanModel>>
        get() = gradeState

    /** The grades entered so far, by topic id. */
    internal val gradesState = MutableStateFlow<Map<String, GradeModel>>(emptyMap())
    val grades: Flow<Map<String, GradeModel>>
        get() = gradesState

    fun retry() = loadSimulator()

    fun setGrade(topicId: String, grade: GradeModel) = TopicGradeSetter(this)(topicId, grade)

    /** Keeps a level's selected options and rebuilds the shown model from the loaded simulator. */
    fun setSelectedOptionsForLevel(levelId: String, selectedOptionIdList: List<String>) {
        levelToSelectedOptionIdListMap[levelId] = selectedOptionIdList
        // While simulator is null the selection is only stored. Any load that maps the simulator
        // afterwards still applies it, because loadSimulator reads this same map.
        simulator?.let { gradeState_.value = SuccessState(it.toSimulatorModel(levelToSelectedOptionIdListMap)) }
    }

    init {
        // The map must be assigned before loadSimulator runs, because the load reads it when it
        // builds the model.
        levelToSelectedOptionIdListMap = hashMapOf()
        loadSimulator()
    }

    private fun loadSimulator() {
        // The first block fetches the simulator, stores it and returns its model. The second
        // stores whatever state it is handed in gradeState_ through an unchecked cast.
        executeWithStatusUpdate(
            {
                val simulator = getNorroVan.repository.getNorroVan(inputSimulatorId)
                this.simulator = simulator
                simulator.toSimulatorModel(levelToSelectedOptionIdListMap)
            },
            { @Suppress("UNCHECKED_CAST") gradeState_.value = it as UiState<NorroVanModel> },
        )
    }

    class NorroVanViewModelFactory(
        application: EducationApplication,
        private val simulatorId: String,
    ) : ViewModelProvider.Factory {
        private val app = application

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new repository and holder for the view model.
            val apiClient = NorroVanRepositoryImpl(app, app.userConfigRepository)
            val norroVan = ExamRepositoryHolder(apiClient)
            return NorroVanViewModel(app, simulatorId, norroVan) as T
        }
    }

    companion object {
        @JvmField
        val TAG: String = NorroVanViewModel::class.java.simpleName

        /** The key the screen keeps this view model under. */
        const val KEY: String = "NorroVanViewModel"
    }
}
