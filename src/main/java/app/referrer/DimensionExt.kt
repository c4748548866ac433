package app.referrer

/** This many dp in pixels of the current display (see DimensionUtils.dpToPx). */
fun Int.toPx(): Int = DimensionUtils.dpToPx(this)
