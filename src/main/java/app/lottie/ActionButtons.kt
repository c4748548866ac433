/*
 * Builds the inner content for the two stream buttons. Each value draws an icon with its
 * drawable's own colors (`Color.Unspecified` turns tinting off), then a 4dp gap, then a label from
 * string resources in a fixed 14sp semibold style. The values have a `RowScope` receiver, so they
 * can be passed straight to `Button`'s `content` parameter, as `displayMessage` does.
 */
package app.lottie
import com.garrino.education.community.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The two values repeat the same text style separately, so a style change has to be made in both.
 * Because they are vals on an object, the same lambda instance is passed on every recomposition.
 */
object ActionButtons {

    /**
     * Content of the button that opens the event's YouTube link.
     */
    val primaryButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_youtube),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        Text(
            text = stringResource(id = R.string.watch_on_youtube),
            style = TextStyle(
                color = colorResource(R.color.button_content),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 20.sp,
            ),
        )
    }

    /**
     * Content of the button that opens the event's Twitch link.
     */
    val secondaryButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_twitch),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        Text(
            text = stringResource(id = R.string.watch_on_twitch),
            style = TextStyle(
                color = colorResource(R.color.button_content),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 20.sp,
            ),
        )
    }

}
