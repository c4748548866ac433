/*
 * Defines reusable row content for a button-like slot: a bold 12sp label followed by a home icon.
 */
package app.timestat.ui
import com.garrino.education.community.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver means this lambda fits only row-scoped slots. The icon's null
 * contentDescription leaves the label as the only text accessibility services announce.
 */
val content: @Composable RowScope.() -> Unit =
    {
        Text(
            stringResource(R.string.button_expense),
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_home_black_24dp),
            contentDescription = null
        )
    }
