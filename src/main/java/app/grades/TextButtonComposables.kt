/*
 * Provides the labels for the primary and secondary text buttons. Both labels are read from string
 * resources and differ only in text and colour.
 */
package app.grades

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.PrimaryButtonTextColor
import app.theme.SecondaryButtonTextColor
import com.garrino.education.community.R

@Composable
fun PrimaryTextButtonLabel() {
    Text(
        text = stringResource(id = R.string.primary_text_button),
        style = TextStyle(color = PrimaryButtonTextColor, fontSize = 14.sp, fontWeight = FontWeight(500)),
    )
}

@Composable
fun SecondaryTextButtonLabel() {
    // This label uses the same size and weight as the primary label, so the two buttons read as a
    // matched pair.
    Text(
        text = stringResource(id = R.string.secondary_text_button),
        style = TextStyle(color = SecondaryButtonTextColor, fontSize = 14.sp, fontWeight = FontWeight(500)),
    )
}
