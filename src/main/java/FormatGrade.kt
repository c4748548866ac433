import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A grade as shown on the simulator: at most two decimals, no trailing zeros (12.5, 14). */
fun formatGrade(grade: Float): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT)).format(grade.toDouble())
