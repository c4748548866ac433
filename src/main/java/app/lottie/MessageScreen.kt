/*
 * Renders a banner for a live event from a status flow. `showLiveEventStatus` collects the
 * `UiState` from the provider and picks a branch: an error is logged once, loading shows an
 * indicator, and success draws a gradient box. In the success case a background image is sized to
 * the content row through `SizeStateUpdater`, and the row holds a column with the label, the date,
 * the title and, while live, the watch buttons. The event's `isLive` flag steers almost every
 * choice: the background image, the label text, whether the date shows, and whether buttons or the
 * watch-online icon appear.
 */
package app.lottie
import com.garrino.education.community.R

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.liveevent2.LiveEvent
import app.ui2.LoadingIndicator
import app.lottie.LottieScreen as OnAirIndicator
import app.util2.logInfo
import app.dashboard.CoachViewModel
import base.request.UiState
import base.request.ErrorStatus
import base.request.LoadingState
import base.request.SuccessState
import java.util.Date
import java.util.Locale

/**
 * Adds one button for each stream link that is not null. If both links are null, only the spacer
 * and an empty row are emitted. Each value goes to `openUri` unchanged, so it has to be a full
 * URI.
 */
@Composable
fun displayMessage(
    event: LiveEvent,
) {

    // The handler is read during composition because `onClick` is not composable and cannot read a
    // `CompositionLocal`.
    val uriHandler = LocalUriHandler.current

    // The spacer is emitted into the caller's `Column` above the row, which separates the buttons
    // from the title.
    Spacer(Modifier.height(4.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The YouTube button always comes first when both links exist.
        event.youtubeId?.let { id ->
            Button(
                onClick = {
                    uriHandler.openUri(id)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_background)
                ),
                content = ActionButtons.primaryButton,
            )
        }

        event.twitchId?.let { twitchId ->
            Button(
                onClick = {
                    uriHandler.openUri(twitchId)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_background)
                ),
                content = ActionButtons.secondaryButton,
            )
        }
    }
}


/**
 * Any other `UiState` subtype reaches the empty `else` branch and renders nothing.
 */
@Composable
fun showLiveEventStatus(
    getLiveEventStatusFlow: LiveEventStatusProvider,
) {

    // `collectAsStateWithLifecycle` pauses collection while the lifecycle is below STARTED and
    // resumes it afterwards.
    val element: UiState<LiveEvent> by getLiveEventStatusFlow.state.collectAsStateWithLifecycle()

    // The explicit casts in the branches are needed because Kotlin does not smart-cast a delegated
    // property such as `element`.
    when (element) {

        is ErrorStatus<LiveEvent> -> {
            (element as ErrorStatus<LiveEvent>).errorMessage.getContentIfNotHandled()?.let { message ->
                logInfo(CoachViewModel.TAG, message)
            }
        }

        is SuccessState -> {
            // contentHeight starts at 0.dp, so the background image has zero height on the first
            // frame. It takes the row's height only after the row has been positioned once.
            // Because it is remembered inside this branch, it resets to 0 whenever the state
            // leaves SuccessState.
            val density = LocalDensity.current

            // Height of the content row; the background image is sized to match it
            val contentHeight = remember { mutableStateOf(0.dp) }

            (element as SuccessState).data?.let { event ->

                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    colorResource(R.color.live_event_gradient_start),
                                    colorResource(R.color.live_event_gradient_middle),
                                    colorResource(R.color.live_event_gradient_end),
                                ),
                                start = Offset.Zero,
                                end = Offset(1000f, 1000f),
                            )
                        )
                        .clickable { }
                ) {

                    // The flag is read once here and reused for the background image, the buttons
                    // and the trailing icon.
                    val isLive: Boolean = event.isLive


                    // The `Box` stacks its children, and this image is declared before the row, so
                    // it is drawn behind the text. `Crop` fills the width and height without
                    // distorting the image.
                    Image(
                        painter = painterResource(
                            id = if (isLive)
                                R.drawable.ic_action_on_air
                            else
                                R.drawable.ic_action_calendar
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(contentHeight.value),
                        contentScale = ContentScale.Crop,
                    )

                    // The same 16dp value is used for both horizontal and vertical padding.
                    val left = 16.dp

                    // `onGloballyPositioned` comes after `padding` in the chain, so the reported
                    // height leaves out the 16dp top and bottom padding. For example, 100dp of
                    // content gives a 100dp image inside a box about 132dp tall.
                    // `remember(density)` keeps one updater instance and makes a new one only when
                    // the density changes.
                    Row(
                        Modifier
                            .padding(horizontal = left, vertical = left)
                            .onGloballyPositioned(
                                remember(density) { SizeStateUpdater(contentHeight, density) }
                            )
                    ) {

                        // `weight(1f)` gives the column all the width left after the trailing icon
                        // is measured.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {

                            // The column's order is fixed: label, then date, then title, then
                            // buttons.
                            showActionLabel(
                                event = event,
                            )

                            showDate(
                                event = event,
                            )

                            showBody(
                                event = event,
                            )

                            // Buttons appear only while live, because only a live event has
                            // something to watch.
                            if (isLive) {
                                displayMessage(
                                    event = event,
                                )
                            }
                        }

                        // A live event shows no trailing icon, so its column takes the full row
                        // width.
                        if (!isLive) {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_watch_online),
                                contentDescription = stringResource(R.string.watch_online),
                            )
                        }
                    }
                }

            }
        }

        is LoadingState -> {
            // The indicator replaces the banner, so a reload removes the banner and resets the
            // remembered height.
            LoadingIndicator()
        }

        else -> {}
    }
}

/**
 * Renders nothing for a live event. Otherwise it shows the date part, a separator resource, then
 * the time part, each formatted by `DateUtils` for the device locale.
 */
@Composable
fun showDate(
    event: LiveEvent,
) {

    // The start date is only shown while the event is not live
    if (!event.isLive) {

        // These sizes match the label in `showActionLabel`, so both lines keep the same rhythm.
        val textSizeDate = (18).sp
        val lineHeight = 24.sp

        // The context is needed because `DateUtils.formatDateTime` reads locale and 12/24-hour
        // settings from it.
        val context = LocalContext.current

        // `startDate` is non-null here, and `.time` supplies epoch milliseconds to both format
        // calls.
        val startDate: Date = (event.startDate)


        Text(
            text = buildAnnotatedString {
                // `FORMAT_ABBREV_MONTH` shortens the month name in the date part.
                append(
                    DateUtils.formatDateTime(
                        context,
                        startDate.time,
                        DateUtils.FORMAT_ABBREV_MONTH
                    )
                )
                // The separator text and its spacing come from a resource, so they can differ per
                // locale.
                append(stringResource(id = R.string.space_at))
                // This reads `LocalContext.current` again, which returns the same context as
                // `context`. `FORMAT_SHOW_TIME` produces the time part.
                append(
                    DateUtils.formatDateTime(
                        LocalContext.current,
                        startDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                )
            },
            style = TextStyle(
                color = colorResource(R.color.live_event_text),
                fontSize = textSizeDate,
                fontWeight = FontWeight(400),
                fontStyle = FontStyle.Italic,
                lineHeight = lineHeight,
            ),
        )
    }
}


/**
 * The spacer puts 4dp between the date (or the label, when live) and the title.
 */
@Composable
fun showBody(
    event: LiveEvent,
) {
    Spacer(
        modifier = Modifier.height(4.dp)
    )

    // The title has no line limit, so a long title wraps. That makes the row taller, which in turn
    // grows the measured background height.
    Text(
        text = event.title,
        style = TextStyle(
            color = colorResource(R.color.live_event_text),
            fontSize = (16).sp,
            fontWeight = FontWeight(700),
            lineHeight = 24.sp,
        ),
    )
}

/**
 * When live, this shows the on-air indicator followed by the `now_showing` text. Otherwise it
 * shows `on_air_label`. Both are uppercased.
 */
@Composable
fun showActionLabel(
    event: LiveEvent,
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {

        if (event.isLive) {
            // `OnAirIndicator` is the import alias for `LottieScreen`.
            OnAirIndicator()
            // The gap is added only together with the indicator, so the label of an event that is
            // not live starts flush left.
            Spacer(Modifier.width(16.dp))
        }

        // This repeats the check from above; both reads give the same value for one composition.
        val isLive: Boolean = event.isLive

        // Using `Locale.ROOT` makes uppercasing ignore the device locale's special casing rules,
        // such as the Turkish dotted i.
        val label: String = if (isLive) stringResource(R.string.now_showing)
            .uppercase(Locale.ROOT)
        else stringResource(R.string.on_air_label)
            .uppercase(Locale.ROOT)


        // Despite its name, this size applies to the label; it matches the 18sp used in
        // `showDate`.
        val textSizeDate = (18).sp
        val lineHeight = 24.sp

        // A weight of 900 makes the label the heaviest text in the banner, above the title's 700.
        Text(
            text = label,
            style = TextStyle(
                color = colorResource(R.color.live_event_text),
                fontSize = textSizeDate,
                fontWeight = FontWeight(900),
                fontStyle = FontStyle.Italic,
                lineHeight = lineHeight,
            ),
        )
    }
}
