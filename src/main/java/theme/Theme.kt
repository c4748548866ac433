package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The same colours as app.theme.AppColors; this package names the grade screen's own ones too.
typealias AppColors = app.theme.AppColors

val DividerColor = Color(0xFFEDEDED)

val GradeCardColor = Color(0xFFE3ECF8)

val HighlightColor = Color(0xFF2E7D32)

val OnHighlightColor = Color(0xFFFFFFFF)

val MutedColor = Color(0xFFEDEDED)

val OnMutedColor = Color(0xFF757575)

val TopicListColor = Color(0xFFFAFAFA)

/** The Material theme the simulator screen is shown in. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
