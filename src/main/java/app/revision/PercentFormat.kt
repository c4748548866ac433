package app.revision

import java.text.NumberFormat

/** A share from 0 to 1 as a whole percentage in the user's locale, e.g. 0.42 gives "42 %". */
internal fun Float.toPercentFormatted(): String = NumberFormat.getPercentInstance().format(this.toDouble())
