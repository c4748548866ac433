package app.theme

import androidx.compose.ui.graphics.Color

// Colours of the grade simulator screens, taken from the app's colour resources
// (primary #1E5AA8, accent #F2A33A, mutedText #757575, primaryTextColor #212121).

val AccentColor = Color(0xFF1E5AA8)

val TitleColor = Color(0xFF212121)

val PrimaryButtonTextColor = Color(0xFF1E5AA8)

val SecondaryButtonTextColor = Color(0xFF757575)

object AppColors {
    val buttonBarBackground = Color(0xFFFAFAFA)
    val cardHeader = Color(0xFFE3ECF8)
    val defaultLine = Color(0xFFB0B0B0)
    val focusedLine = Color(0xFF1E5AA8)
    val highlightLine = Color(0xFFF2A33A)
    val textAccent = Color(0xFF1E5AA8)
    val textDim = Color(0xFF757575)
    val titleText = Color(0xFF212121)
}
