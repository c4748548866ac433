package app.model

import coach.TimeStat.StatType

/**
 * The periods the dashboard's time card offers, each with the period the coach repository asks
 * the server for (ALL asks for no period).
 */
object TimeStat {
    enum class PeriodFilter(val statType: StatType) {
        THIS_MONTH(StatType.Month),
        THIS_WEEK(StatType.Week),
        TODAY(StatType.Today),
        ALL(StatType.Since)
    }
}
