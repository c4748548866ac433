/*
 * Holds the dashboard's fixed Compose content as lambdas that screens plug into slots: a styled
 * title, a top app bar that uses it, the body of a dashboard card and a button label. Each lambda
 * is created once with the object, so every caller shares the same instance.
 */
package app.dashboard

import com.garrino.education.community.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * TopAppBar and TopAppBarDefaults are experimental Material 3 APIs, so the object opts in once for
 * all its members.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {
    /**
     * Title text, 18 sp bold italic, read from resources at composition so it follows the current
     * locale.
     */
    @JvmField
    val textLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dashboard_title),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            )
        )
    }

    // Top bar whose title is textLambda
    @JvmField
    val iconLambda: @Composable () -> Unit = {
        TopAppBar(
            title = textLambda,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.top_bar_background))
        )
    }

    /**
     * The ColumnScope receiver lets it be passed straight to a column-scoped content slot such as
     * a Material 3 Card's content.
     */
    @JvmField
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        Box {
            // Placed first in the Box, the illustration is drawn beneath the row and pinned to the
            // bottom-start corner; the null description keeps it out of accessibility.
            Image(
                painter = painterResource(R.drawable.illu_dashboard_card),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomStart)
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text whatever width the coach image leaves, so long text
                // wraps instead of pushing the image off.
                Text(
                    text = stringResource(R.string.dashboard_card_text),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = colorResource(R.color.dashboard_card_text),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                )
                Image(
                    painter = painterResource(R.drawable.ic_dashboard_coach),
                    contentDescription = stringResource(R.string.dashboard_card_image)
                )
            }
        }
    }

    /**
     * The RowScope receiver matches a Material 3 Button's content slot.
     */
    @JvmField
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dashboard_button),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
