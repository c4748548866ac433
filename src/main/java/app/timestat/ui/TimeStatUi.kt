/*
 * Renders a time-statistics card with Jetpack Compose: a dropdown of four choices on top, and
 * below it either a pie chart with two colored duration rows or an empty-state panel with a
 * button. showTimeStatScreen stacks the menu above the content. Picking a menu item passes its
 * index to getTimeStat, and results come back through the StateFlow that showGetTimeStatContent
 * collects. That function keeps percentages and "hh h mm" strings in remembered state and hands
 * them to showProgressCard and showTimeStatRows. Loading turns on spinners in both, success fills
 * the values or switches to the empty panel when the total is zero, and an error message is shown
 * once in a snackbar.
 */
package app.timestat.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garrino.education.community.R
import app.coach.quiz.PieChartEntry
import app.timestat.model.TimeStatResult
import app.timestat.model.done
import app.timestat.model.remaining
import app.timestat.model.total
import base.request.SuccessState
import base.request.ErrorStatus
import base.request.LoadingState
import app.timestat.state.TimeStatState
import base.request.UiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Pads each part to at least two digits, so hours 1 and minutes 5 give "01 h 05", while 123 hours
 * print in full as "123 h 05"; the pattern is applied with the default locale.
 */
fun formatHoursMinutes(hours: Long, minutes: Long): String {
    return String.format(
        "%02d h %02d",
        hours, minutes
    )
}

/**
 * Draws the entries as adjacent filled wedges of a 110 dp circle, each wedge starting where the
 * previous one ended.
 */
@Composable
fun showLegend(modifier: Modifier, entries: List<PieChartEntry>) {
    Canvas(modifier = modifier.size(110.dp)) {
        // Entry values are percentages of the full circle
        var startAngle = -90f
        // Compose angles grow clockwise from -90 (twelve o'clock), so values 25 and 75 give a
        // wedge from twelve to three o'clock and a second one closing the circle; totals under 100
        // leave an undrawn gap, and totals over 100 make wedges overlap.
        entries.forEach { pieEntry ->
            val sweepAngle = pieEntry.value / 100f * 360f
            drawArc(
                color = pieEntry.color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = true,
            )
            startAngle += sweepAngle
        }
    }
}

/**
 * getTimeStat receives only the chosen index, so the fetch itself is left to the caller.
 */
@Composable
fun showTimeStatScreen(
    getTimeStat: (Int) -> Unit,
    getTimeStatFlow: () -> StateFlow<TimeStatState>,
    snackbarHostState: SnackbarHostState,
    openRevisionScreen: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.timestat_background)
        ),
    ) {
        showErrorChoiceMenu(getTimeStat)
        showGetTimeStatContent(
            getTimeStatFlow,
            snackbarHostState,
            openRevisionScreen
        )
    }
}

/**
 * While loading is true, a spinner replaces both the pie and its centered text; otherwise
 * progressA is drawn first from the top in timestat_a and progressB after it in timestat_b, both
 * read as percentages.
 */
@Composable
fun showProgressCard(
    loading: Boolean,
    progressA: Float,
    progressB: Float,
    timeSpent: String,
) {
    val entry = listOf(
        PieChartEntry(
            value = progressA,
            color = colorResource(R.color.timestat_a)
        ),
        PieChartEntry(
            value = progressB,
            color = colorResource(R.color.timestat_b)
        ),
    )
    Box {
        if (loading) {
            CircularProgressIndicator()
        } else {
            showLegend(
                modifier = Modifier,
                entry
            )
            Text(
                text = timeSpent,
                modifier = Modifier
                    .align(Alignment.Center),
                style = TextStyle(
                    color = colorResource(R.color.timestat_c),
                    fontSize = 24.sp,
                    fontWeight = FontWeight(900),
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

@Composable
fun showTimeStatRows(
    loading: Boolean,
    timeSpent: String,
    timeGoal: String,
) {
    // Receives the same flag as showProgressCard, so both halves switch to spinners together; the
    // two rows reuse the wedge colors, so each row keys the wedge of the same color.
    if (loading) {
        CircularProgressIndicator()
    } else {
        Column {
            showColorLabel(
                color = colorResource(R.color.timestat_a),
                text = stringResource(R.string.timestat_spent).uppercase() + " : $timeSpent",
            )
            Spacer(modifier = Modifier.height(8.dp))
            showColorLabel(
                color = colorResource(R.color.timestat_b),
                text = stringResource(R.string.timestat_goal).uppercase() + " : $timeGoal",
            )
        }
    }
}

/**
 * A 10 dp dot of the given color sits before the text and serves as the legend key for one wedge.
 */
@Composable
fun showColorLabel(
    color: Color,
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(
            modifier = Modifier
                .size(10.dp)
        ) {
            drawCircle(color = color)
        }
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(R.color.timestat_c),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 20.sp,
            ),
        )
    }
}

@Composable
fun showErrorChoiceMenu(
    getTimeStat: (Int) -> Unit,
) {
    // The position of each label in this list is the index passed to getTimeStat, so reordering
    // the list changes what each choice requests.
    val menuItems = listOf<String>(
        stringResource(R.string.timestat_choice_1),
        stringResource(R.string.timestat_choice_2),
        stringResource(R.string.timestat_choice_3),
        stringResource(R.string.timestat_choice_4),
    )
    var expanded by remember { mutableStateOf(false) }
    // Plain remember keeps the selection only while this composable stays in composition; when it
    // is recreated, the first label shows again and getTimeStat is not called for it here.
    var selectedIndex by remember { mutableIntStateOf(0) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp)
            .clickable(onClick = { expanded = true }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            Text(
                menuItems[selectedIndex],
                color = colorResource(R.color.timestat_c),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
                modifier = Modifier.background(colorResource(R.color.timestat_menu)),
            ) {
                menuItems.forEach { label ->
                    DropdownMenuItem(
                        text = { Text(label) },
                        onClick = {
                            selectedIndex = menuItems.indexOf(label)
                            expanded = false
                            getTimeStat(selectedIndex)
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(38.dp))
        Icon(
            painter = painterResource(R.drawable.timestat_dropdown),
            contentDescription = stringResource(R.string.timestat_dropdown),
            tint = colorResource(R.color.timestat_menu),
        )
    }
}

/**
 * Draws the content from remembered state, then collects the flow and updates that state, and each
 * update triggers a recomposition that redraws with the new values.
 */
@Composable
fun showGetTimeStatContent(
    timeStatFlow: () -> StateFlow<TimeStatState>,
    snackbarHostState: SnackbarHostState,
    openRevisionScreen: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // progress takes the done share and completed the remaining share, both as percentages of the
    // total.
    var progress: Float by remember { mutableFloatStateOf(0F) }
    var completed: Float by remember { mutableFloatStateOf(0F) }
    // timeInProgress holds the remaining duration and timeCompleted the done duration, as produced
    // by formatHoursMinutes.
    var timeInProgress: String by remember { mutableStateOf("00h00") }
    var timeCompleted: String by remember { mutableStateOf("00h00") }
    var timeSpent: String by remember { mutableStateOf("00h00") }
    // Serves as the spinner flag for both the pie and the rows: it is set on LoadingState and
    // cleared on success or error.
    val openErrorDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    var loading: Boolean by remember { mutableStateOf(false) }
    // Set only when a success carries a zero total, and cleared only by a later success with a
    // nonzero total; until then the empty panel replaces the chart.
    if (loading) {
        Spacer(modifier = Modifier.height(16.dp))
        Box {
            Image(
                painter = painterResource(R.drawable.timestat_empty),
                contentDescription = stringResource(R.string.timestat_no_data),
                modifier = Modifier
                    .alpha(0.3F)
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp, bottom = 16.dp),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.timestat_no_data),
                    style = TextStyle(
                        color = colorResource(R.color.timestat_c),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 24.sp,
                    ),
                )
                Spacer(modifier = Modifier.height(19.dp))
                Button(
                    onClick = { openRevisionScreen() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.timestat_a),
                        contentColor = colorResource(R.color.timestat_background),
                    ),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 8.dp),
                ) {
                    Text(stringResource(R.string.timestat_revision))
                }
            }
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 11.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The remaining share goes first, so it takes color timestat_a and the first wedge
            // from the top.
            showProgressCard(
                openErrorDialog.value,
                completed,
                progress,
                timeSpent,
            )
            Spacer(modifier = Modifier.width(50.dp))
            // Remaining time fills the timeSpent parameter (the timestat_a row) and done time
            // fills timeGoal (the timestat_b row), so each row matches the wedge of the same
            // color.
            showTimeStatRows(
                openErrorDialog.value,
                timeInProgress,
                timeCompleted,
            )
        }
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // timeStatFlow is invoked again on every recomposition.
    val timeStatState by timeStatFlow().collectAsStateWithLifecycle()
    // The loading and error flags are written during composition; a result's values are handed
    // on once it is applied (SideEffect), as a write during the first composition never shows.
    when (timeStatState) {
        is LoadingState -> {
            // Earlier values stay in state while the spinners show and reappear once loading ends.
            openErrorDialog.value = true
        }

        is SuccessState<*> -> SideEffect {
            openErrorDialog.value = false
            val timeStatResult =
                (timeStatState as SuccessState<TimeStatResult>).data
            // A zero total switches to the empty panel and also prevents the divisions by total
            // below.
            if (timeStatResult.total != 0) {
                loading = false
                // For a total of 5430 s, HOURS.convert truncates to 1, and 5430 - 3600 = 1830 s
                // converts to 30 minutes, giving "01 h 30"; the leftover 30 s are dropped.
                timeSpent = formatHoursMinutes(
                    TimeUnit.HOURS.convert(
                        timeStatResult.total.toLong(),
                        TimeUnit.SECONDS
                    ),
                    TimeUnit.MINUTES.convert(
                        timeStatResult.total - TimeUnit.HOURS.convert(
                            timeStatResult.total.toLong(), TimeUnit.SECONDS
                        ) * 3600, TimeUnit.SECONDS
                    )
                )
                timeCompleted = formatHoursMinutes(
                    TimeUnit.HOURS.convert(
                        timeStatResult.done.toLong(),
                        TimeUnit.SECONDS
                    ),
                    TimeUnit.MINUTES.convert(
                        timeStatResult.done - TimeUnit.HOURS.convert(
                            timeStatResult.done.toLong(),
                            TimeUnit.SECONDS
                        ) * 3600,
                        TimeUnit.SECONDS
                    )
                )
                // A done of 3600 s against a total of 5400 s gives about 66.67; a zero or negative
                // done gives 0.
                progress = if (timeStatResult.done > 0)
                    timeStatResult.done.toFloat() / timeStatResult.total * 100
                else 0F
                timeInProgress = formatHoursMinutes(
                    TimeUnit.HOURS.convert(
                        timeStatResult.remaining.toLong(),
                        TimeUnit.SECONDS
                    ),
                    TimeUnit.MINUTES.convert(
                        timeStatResult.remaining - TimeUnit.HOURS.convert(
                            timeStatResult.remaining.toLong(),
                            TimeUnit.SECONDS
                        ) * 3600, TimeUnit.SECONDS
                    )
                )
                // A remaining of 1800 s against 5400 s gives about 33.33; the two wedges close the
                // circle only when done plus remaining equals total.
                completed = if (timeStatResult.remaining > 0)
                    timeStatResult.remaining.toFloat() / timeStatResult.total * 100
                else 0F
            } else {
                loading = true
            }
        }

        is ErrorStatus -> {
            // The error message is consumed only once
            val error = (timeStatState as ErrorStatus).errorMessage.getContentIfNotHandled()

            // The constant key means the effect does not restart while it stays in composition; it
            // runs again only after leaving and re-entering.
            if (error != null) LaunchedEffect("showGetTimeStatError") {
                // Launching in the remembered scope instead of the effect's own coroutine keeps
                // the snackbar showing after this effect leaves composition, which happens on a
                // later recomposition once the consumed message reads as null.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(error)
                }
            }
            // Only the spinners are turned off, so the last successful values stay on screen under
            // the snackbar.
            openErrorDialog.value = false
        }
    }
}
