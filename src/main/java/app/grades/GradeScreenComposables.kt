/*
 * Supplies small fixed pieces of the grade screen: a bold italic title, an icon whose description
 * comes from string resources, and the accent-coloured label that GradeListContent puts inside
 * each row's button.
 */
package app.grades

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AccentColor
import com.garrino.education.community.R

@Composable
fun GradeTitleText() {
    Text(
        text = stringResource(id = R.string.grade_title),
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontStyle = FontStyle.Italic,
            lineHeight = 24.sp,
        ),
    )
}

@Composable
fun GradeIconText() {
    // The content description gives screen readers a text for the icon.
    Icon(
        painter = painterResource(id = R.drawable.grade_icon),
        contentDescription = stringResource(id = R.string.grade_icon_description),
    )
}

@Composable
fun OutlinedButtonLabel() {
    // Every row button in GradeListContent uses this label, so a change here changes all of them.
    Text(
        text = stringResource(id = R.string.outlined_button_label),
        style = TextStyle(color = AccentColor, fontSize = 12.sp),
    )
}
