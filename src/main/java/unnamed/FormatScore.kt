package unnamed

import java.text.DecimalFormat

/** A score as shown to the user: 7.0 as "7", 7.5 as "7.5", at most two decimals. */
fun Float.formatScore(): String = DecimalFormat("0.##").format(this)
