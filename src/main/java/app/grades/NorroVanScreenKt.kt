/*
 * Renders a grade simulator screen. The entry composable gets a view model from the current store
 * owner and passes its state flow, grade flow and two setters into a scaffold. The state is
 * collected and shown as a loading view, a retry view or the simulator content. The content merges
 * each level's base subjects, selected options and continuous assessment into one list. It joins
 * that list with the collected grade map, keyed by subject id, to derive a weighted average. Four
 * editors send grade and option changes back through the setters, and the average drives a bottom
 * result bar and, once every grade is in, a card linking to the weakest topics.
 */
package app.grades

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import app.ui2.LoadingScreen
import app.ui2.RetryScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import simulatormodel.OptionItem
import theme.GradeCardColor
import theme.HighlightColor
import theme.MutedColor
import theme.OnHighlightColor
import theme.OnMutedColor
import theme.TopicListColor
import base.request.ErrorStatus as Error
import base.request.LoadingState as Loading
import base.request.SuccessState
import base.request.UiState
import formatGrade
// The card that lists a group's topics with their grade fields.
import app.grades.TopicGradeEditor as SubjectSummary

/**
 * Shows the average out of 20 and a pass or fail line. When there are topics to improve, it also
 * lists them as clickable rows that call onGoToTopic.
 */
@Composable
private fun showGradeCard(bacGrade: BacGrade, onGoToTopic: (String) -> Unit) {
    ElevatedCard(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = GradeCardColor),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.grade_card_title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center, lineHeight = 24.sp)
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = HighlightColor, fontSize = 42.sp)) {
                        // The grade comes from formatGrade in a large highlighted span, and the
                        // fixed "/20" suffix follows in a smaller span.
                        append(formatGrade(bacGrade.grade))
                    }
                    withStyle(SpanStyle(fontSize = 18.sp)) {
                        append("/20")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
            // The pass text needs a grade of at least 10, so exactly 10.0 shows the pass text.
            Text(
                text = stringResource(if (bacGrade.grade >= 10) R.string.grade_card_pass else R.string.grade_card_fail),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )

            // No topic list is drawn when no subject to take has an entry in the grade map.
            if (bacGrade.topicsToImprove.isNotEmpty()) {
                showTopicList(bacGrade.topicsToImprove, onGoToTopic)
            }
        }
    }
}

/**
 * Entry point of the screen. It renders nothing at all when LocalViewModelStoreOwner has no
 * current owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NorroVanScreen(
    app: EducationApplication,
    simulatorId: String,
    onUpClick: () -> Unit,
    goToTopic: (String) -> Unit
) {
    LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
        val factory = NorroVanViewModel.NorroVanViewModelFactory(app, simulatorId)
        // The fixed KEY makes the owner return the same view model across recompositions. The
        // factory is only used when no instance exists yet, so a different simulatorId for the
        // same owner and key does not create a new view model.
        val norroVanViewModel: NorroVanViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            key = NorroVanViewModel.KEY,
            factory = factory
        )

        // The view model's two flows are passed down as lambdas and read inside
        // showSimulatorState, while the setters are passed as method references.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.grade_simulator_title)) },
                    navigationIcon = {
                        IconButton(onClick = onUpClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddingValues ->
            showSimulatorState(
                uiState = { norroVanViewModel.uiState },
                onRetryClick = { norroVanViewModel.retry() },
                grades = { norroVanViewModel.grades },
                onGradeChanged = norroVanViewModel::setGrade,
                onSelectedOptionsChanged = norroVanViewModel::setSelectedOptionsForLevel,
                onGoToTopic = goToTopic,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

/**
 * Bottom bar showing the average. Until every grade is entered, it adds an incomplete notice and
 * uses muted colours, smaller text and 13 dp padding instead of the highlight colours and 20 dp
 * padding.
 */
@Composable
private fun showResultMessage(bacGrade: BacGrade) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            if (!bacGrade.allGradesEntered) {
                Text(
                    text = stringResource(R.string.result_incomplete),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    style = TextStyle(fontSize = 12.sp, textAlign = TextAlign.Center)
                )
            }
            val resultStyle = if (bacGrade.allGradesEntered) {
                TextStyle(
                    color = OnHighlightColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                )
            } else {
                TextStyle(
                    color = OnMutedColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // The same formatted grade appears in both modes; only the background, padding and
            // text style depend on allGradesEntered.
            Text(
                text = stringResource(R.string.result_grade_format, formatGrade(bacGrade.grade)),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (bacGrade.allGradesEntered) HighlightColor else MutedColor)
                    .padding((if (bacGrade.allGradesEntered) 20 else 13).dp),
                style = resultStyle
            )
        }
    }
}

/**
 * Section heading, always upper-cased, in bold italic at 22 sp.
 */
@Composable
private fun showSectionTitle(title: String) {
    Text(
        text = title.uppercase(),
        style = TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic,
            lineHeight = 30.sp
        )
    )
}

/**
 * Derives the subject lists and the result from the model and the collected grades. It then lays
 * out the scrolling editors above a result bar that does not scroll.
 */
@Composable
private fun showSimulatorContent(
    norroVan: NorroVanModel,
    grades: () -> Flow<Map<String, GradeModel>>,
    onGradeChanged: (String, GradeModel) -> Unit,
    onSelectedOptionsChanged: (String, List<String>) -> Unit,
    onGoToTopic: (String) -> Unit,
    modifier: Modifier
) {
    Column {
        // A level's subjects to take are its base subjects plus only those options whose id is in
        // its selected id list; unselected options are neither graded nor counted.
        val premiereOptionList = norroVan.premiere.subjects +
            norroVan.premiere.options.filter { it.id in norroVan.premiere.selectedOptionIdList }
        val terminaleOptionList = norroVan.terminale.subjects +
            norroVan.terminale.options.filter { it.id in norroVan.terminale.selectedOptionIdList }

        // This order decides which topics come first when grades tie, because sortedBy keeps the
        // original order of equal elements.
        val optionToTakeList =
            premiereOptionList + norroVan.premiere.continuousAssessment + terminaleOptionList + norroVan.terminale.continuousAssessment
        // Until the flow emits, the map is empty. In that state the average is 0 and
        // allGradesEntered is false, unless no subject is listed at all.
        val levelToSelectedOptionListMap =
            grades().collectAsStateWithLifecycle(initialValue = HashMap()).value
        // Weighted sum of the entered grades, divided by the coefficients of every subject to take
        val sumGrades = levelToSelectedOptionListMap.values
            .sumOf { options -> (options.grade?.toDouble() ?: 0.0) * options.coef }
        // The divisor adds the coefficients of every subject to take, whether graded or not, while
        // a null grade in the map adds 0 to the numerator. Example: grades 12 (coef 2) and 8 (coef
        // 1), with three subjects to take of coef 2, 1 and 1, give (24 + 8) / 4 = 8.0.
        val coefOption = optionToTakeList.sumOf { it.coef.toDouble() }
        // With no subject to take the divisor is 0.0, so the average becomes NaN or infinite
        // rather than throwing.
        val grade = (sumGrades / coefOption).toFloat()
        // allGradesEntered compares counts only: ten subjects to take and ten map entries give
        // true. topicsToImprove keeps the subjects that have an entry, sorts them by ascending
        // grade with null grades first, and keeps at most two.
        val bacGrade = BacGrade(
            grade = grade,
            allGradesEntered = optionToTakeList.size == levelToSelectedOptionListMap.size,
            topicsToImprove = optionToTakeList.asSequence()
                .filter { it.id in levelToSelectedOptionListMap }
                .sortedBy { levelToSelectedOptionListMap[it.id]?.grade }
                .take(2)
                .toList()
        )

        // weight(1f) lets the scrolling column take the height left over after the result bar
        // below it.
        Column(
            modifier = modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            showSectionTitle(stringResource(id = R.string.section_premiere))
            Spacer(modifier = Modifier.height(16.dp))

            // The premiere editor receives the option catalogue and the current selection, so the
            // user can change options. A new selection is reported together with the premiere
            // level id.
            SubjectSummary(
                stringResource(id = R.string.section_premiere_label),
                stringResource(id = R.string.section_premiere_sub),
                premiereOptionList,
                grades,
                onGradeChanged,
                { norroVan.premiere.options },
                { norroVan.premiere.selectedOptionIdList },
                { selectedOptionIdList ->
                    onSelectedOptionsChanged(norroVan.premiere.id, selectedOptionIdList)
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Continuous assessment editors get no options and a no-op selection callback, so only
            // grades can be changed there.
            SubjectSummary(
                stringResource(id = R.string.premiere_assessment_title),
                stringResource(id = R.string.premiere_assessment_subtitle),
                norroVan.premiere.continuousAssessment,
                grades,
                onGradeChanged,
                { emptyList() },
                { emptyList() },
                {}
            )

            Spacer(modifier = Modifier.height(32.dp))
            showSectionTitle(stringResource(id = R.string.section_terminale))
            Spacer(modifier = Modifier.height(16.dp))

            // Same wiring as the premiere editor, but for the terminale level: its options, its
            // selection, and its id in the callback.
            SubjectSummary(
                stringResource(id = R.string.section_premiere_label),
                stringResource(id = R.string.section_premiere_sub),
                terminaleOptionList,
                grades,
                onGradeChanged,
                { norroVan.terminale.options },
                { norroVan.terminale.selectedOptionIdList },
                { selectedOptionIdList ->
                    onSelectedOptionsChanged(norroVan.terminale.id, selectedOptionIdList)
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            SubjectSummary(
                stringResource(id = R.string.terminale_assessment_title),
                stringResource(id = R.string.terminale_assessment_subtitle),
                norroVan.terminale.continuousAssessment,
                grades,
                onGradeChanged,
                { emptyList() },
                { emptyList() },
                {}
            )

            // The grade card only appears once allGradesEntered is true, while the result bar is
            // always shown.
            if (bacGrade.allGradesEntered) {
                Spacer(modifier = Modifier.height(32.dp))
                showGradeCard(bacGrade, onGoToTopic)
            }
        }

        // Placed outside the scrolling column, so it stays pinned at the bottom while the editors
        // scroll.
        showResultMessage(bacGrade)
    }
}

/**
 * Collects the UI state and picks the view for it. Any state other than loading, error or success
 * draws nothing.
 */
@Composable
private fun showSimulatorState(
    uiState: () -> StateFlow<UiState<NorroVanModel>>,
    onRetryClick: () -> Unit,
    grades: () -> Flow<Map<String, GradeModel>>,
    onGradeChanged: (String, GradeModel) -> Unit,
    onSelectedOptionsChanged: (String, List<String>) -> Unit,
    onGoToTopic: (String) -> Unit,
    modifier: Modifier
) {
    // collectAsStateWithLifecycle starts from the StateFlow's current value and collects only
    // while the lifecycle is at least STARTED.
    val state = uiState().collectAsStateWithLifecycle().value
    when (state) {
        is Loading -> LoadingScreen(modifier = modifier)

        is Error -> RetryScreen(onRetryClick, modifier)

        is SuccessState -> {
            // On success, the loaded model and all callbacks are passed through unchanged, and the
            // grade flow is collected inside the content.
            showSimulatorContent(
                norroVan = state.data,
                grades = grades,
                onGradeChanged = onGradeChanged,
                onSelectedOptionsChanged = onSelectedOptionsChanged,
                onGoToTopic = onGoToTopic,
                modifier = modifier
            )
        }

        else -> {}
    }
}

/**
 * Draws one full-width clickable row per topic. A click navigates with the topic's
 * parentSimulatorName, or with its id when that is null.
 */
@Composable
private fun showTopicList(topicList: List<OptionItem>, onGoToTopic: (String) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = TopicListColor
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            topicList.forEach { topic ->
                Text(
                    topic.name,
                    Modifier
                        .fillMaxWidth()
                        .clickable { onGoToTopic(topic.parentSimulatorName ?: topic.id) }
                )
            }
        }
    }
}
