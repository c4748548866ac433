/*
 * Shows a screen of exams, each with a collapsible timeline of its dates. ExamDatesRoute gets a
 * keyed CoachMyExamDatesViewModel and passes its getExamDates (which returns the state flow) and
 * refresh to ExamDatesTopBar. ExamDatesTopBar draws the app bar and then ExamDatesContent.
 * ExamDatesContent collects the flow and shows a loading, error-with-retry or success view. On
 * success each exam becomes a card whose header toggles a saved expanded flag. While a card is
 * expanded, its bottom corners turn square and ExamDatesList draws the dates directly beneath it.
 */
package app.coach.my_exam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garrino.education.community.R
import base.request.UiState
import app.ui.screens.ErrorScreen
import app.ui.screens.LoadingScreen
import base.util.rememberSaveableStateList
import coach.CoachExam
import coach.CoachExamDate
import kotlinx.coroutines.flow.StateFlow
import base.request.LoadingState
import base.request.ErrorStatus
import base.request.SuccessState
import com.garrino.education.community.EducationApplication

@Composable
fun ExamDatesContent(getExamDates: () -> Unit,
                     getExamDatesFlow: () -> StateFlow<UiState<Any>>) {
    // The flow getter runs on every recomposition. Collection is lifecycle-aware, so it pauses
    // while the lifecycle is below STARTED.
    val uiState by getExamDatesFlow.invoke().collectAsStateWithLifecycle()
    // Any other UiState subtype falls through to the empty else branch and draws nothing.
    when (uiState) {
        is LoadingState<*> -> {
            LoadingScreen()
        }
        is ErrorStatus<*> -> {
            ErrorScreen(
                retry = {
                    getExamDates.invoke()
                }
            )
        }
        is SuccessState<*> -> {
            // The success payload is cast to a list of CoachExam without checking its element
            // type.
            val examDates = (uiState as SuccessState<List<CoachExam>>).data
            // expanded flag of every card, kept across configuration changes
            val expandedStates = rememberSaveableStateList {
                // Starts with one false per exam, so every card opens collapsed; for example,
                // three exams give [false, false, false]. Cards look up their flag by list
                // position, so this list needs one entry per exam.
                examDates.map { false }.toMutableStateList()
            }
            LazyColumn(contentPadding = PaddingValues(16.dp)) {
                // No item keys are given, so each item's state follows its index. The card and its
                // optional date list share one lazy item.
                itemsIndexed(examDates) { index, examDatesItem ->
                    ExamDatesCard(
                        onHeaderClick = {
                            expandedStates[index] = !expandedStates[index]
                        },
                        expanded = expandedStates[index],
                        examDatesItem = examDatesItem,
                    )
                    // Reading the snapshot list here makes this item recompose when its flag
                    // flips.
                    if (expandedStates[index]) {
                        ExamDatesList(examDatesItem)
                    }
                }
            }
        }
        else -> {}
    }
}

@Composable
fun ExamDatesRoute(onBackClick: () -> Unit) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // Without a ViewModelStoreOwner the route renders nothing at all.
    if (viewModelStoreOwner != null) {
        val context = LocalContext.current
        // The fixed key returns the same instance from this owner's store. The cast throws
        // ClassCastException if the application is not an EducationApplication.
        val viewModel: CoachMyExamDatesViewModel = viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            key = CoachMyExamDatesViewModel.KEY,
            factory = CoachMyExamDatesViewModel.Factory(context.applicationContext as EducationApplication)
        )
        ExamDatesTopBar(onBackClick,
            viewModel::getExamDates,
            viewModel::refresh)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExamDatesTopBar(
    onBackClick: () -> Unit,
    getExamDatesFlow: () -> StateFlow<UiState<Any>>,
    refresh: () -> Unit
) {
    // The Column stacks the bar above the content, which fills the rest.
    Column(modifier = Modifier) {
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.exam_dates))
            },
            navigationIcon = {
                IconButton(onClick = onBackClick
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null
                    )

                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(R.color.surface)
            ),
        )
        // The refresh reference arrives as the content's first parameter, so it is what the error
        // screen's retry calls.
        ExamDatesContent(
            refresh,
            getExamDatesFlow
        )
    }
}

@Composable
fun ExamDatesDropDown(
    modifier: Modifier,
    onDropDownClick: () -> Unit,
    expanded: Boolean,
) {
    val background = colorResource(R.color.primary_light)
    val tint = colorResource(R.color.primary)
    // Shows the up arrow while the card is open and the down arrow while it is closed.
    val icon = if (expanded) {
        R.drawable.ic_up
    } else {
        R.drawable.ic_down

    }
    // Clipping to a circle before drawBehind and clickable keeps both the filled background and
    // the click ripple round. This click calls the same handler as the surrounding card.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .drawBehind { drawCircle(background) }
            .clickable(onClick = { onDropDownClick() }),
        tint = tint
    )
}

@Composable
fun ExamDatesList(examDatesItem: CoachExam) {
    // Only the bottom corners are rounded, because the card above squares its bottom corners when
    // expanded.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))
            .fillMaxWidth()
            .background(colorResource(R.color.surface))
    ) {
        val list = examDatesItem.examDates
        list.forEachIndexed { index, coachExam ->
            val position = when (index) {
                0 -> ExamDatePosition.FIRST
                list.lastIndex -> ExamDatePosition.LAST
                else -> ExamDatePosition.MIDDLE
            }
            // Rows are drawn in list order, so the timeline follows the order of examDates.
            ExamDateItem(coachExam, position)
        }
    }
}

@Composable
private fun ExamDateItem(coachExam: CoachExamDate, position: ExamDatePosition) {
    // IntrinsicSize.Min gives the row the height of its text column, which is what lets the Box's
    // fillMaxHeight span the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // timeline line: lower half for the first entry, upper half for the last one
            val lineModifier = Modifier.padding(horizontal = 16.dp)
            // Consecutive rows join their half and full lines into one continuous line. A lone
            // FIRST entry shows only a short stub below its dot.
            VerticalDivider(
                modifier = when (position) {
                    ExamDatePosition.FIRST -> lineModifier.fillMaxHeight(0.5f).align(Alignment.BottomCenter)
                    ExamDatePosition.MIDDLE -> lineModifier.fillMaxHeight()
                    ExamDatePosition.LAST -> lineModifier.fillMaxHeight(0.5f).align(Alignment.TopCenter)
                },
                thickness = 1.dp,
                color = colorResource(R.color.primary).copy(alpha = 0.4f)
            )
            // Drawn after the divider so the dot sits on top of it. The dot uses the same
            // horizontal padding, so it is centred on the line.
            Icon(
                painter = painterResource(R.drawable.timeline_dot),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp),
                tint = colorResource(R.color.primary)
            )
        }
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f)
        ) {
            // The date is shown through CoachExamDate's toString, with no formatting applied here.
            Text(text = coachExam.toString())
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExamDatesCard(
    onHeaderClick: () -> Unit,
    expanded: Boolean,
    examDatesItem: CoachExam
) {
    // The bottom corner radius drops to 0 when expanded, so the card meets the date list
    // seamlessly.
    Card(
        onClick = { onHeaderClick() },
        shape = RoundedCornerShape(
            12.dp,
            12.dp,
            if (expanded) 0.dp else 12.dp,
            if (expanded) 0.dp else 12.dp
        ),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.primary))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f)
            ) {
                // FontWeight(400) and FontWeight(700) are the normal and bold weights.
                Text(
                    text = stringResource(R.string.exam_info),
                    color = colorResource(R.color.black),
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(400))
                )
                // A null title shows as empty text. Longer titles are cut with an ellipsis after
                // two lines.
                Text(
                    text = examDatesItem.title.orEmpty(),
                    color = colorResource(R.color.black),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight(700))
                )
            }
            // The arrow toggles through the same onHeaderClick as the card, so clicking either
            // flips the same flag.
            ExamDatesDropDown(
                Modifier.padding(16.dp),
                onDropDownClick = onHeaderClick,
                expanded
            )
        }
    }
}
