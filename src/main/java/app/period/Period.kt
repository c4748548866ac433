/*
 * Represents a period in years, months, weeks and days, which Parser reads from text like
 * P1Y2M3W4D and toString prints back. A part missing from the text is stored as -1 and left out
 * when printed, so P2M prints as P2M again.
 */
package app.period

import java.util.regex.Pattern

class Period internal constructor(val years: Int, val months: Int, val weeks: Int, val days: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Period) {
            return (this.years == other.years &&
                    this.months == other.months &&
                    this.weeks == other.weeks &&
                    this.days == other.days)
        }
        return false
    }

    /**
     * Each field is rotated 8 bits further than the one before; with weeks and days at 0, years 1
     * and months 2 hash to 1 + 512 = 513.
     */
    override fun hashCode(): Int {
        return this.years +
                this.months.rotateLeft(8) +
                this.weeks.rotateLeft(16) +
                this.days.rotateLeft(24)
    }

    override fun toString(): String {
        val buf = StringBuilder("P")

        if (years != -1) {
            buf.append(years).append('Y')
        }

        if (months != -1) {
            buf.append(months).append('M')
        }

        if (weeks != -1) {
            buf.append(weeks).append('W')
        }

        if (days != -1) {
            buf.append(days).append('D')
        }

        return buf.toString()
    }

    internal object Parser {
        @Suppress("LocalVariableName")
        fun parse(text: String): Period {
            val matcher = PATTERN.matcher(text)

            if (!matcher.matches()) {
                throw Exception(String.format("Text cannot be parsed to a Period : %s", text))
            }

            val text_years = matcher.group(2)
            val text_months = matcher.group(3)
            val text_weeks = matcher.group(4)
            val text_days = matcher.group(5)

            // P alone fits PATTERN but has no part, so it is rejected as well.
            if (text_years == null && text_months == null && text_days == null && text_weeks == null) {
                throw Exception(String.format("Text cannot be parsed to a Period : %s", text))
            }

            // Integer.valueOf accepts a leading + or -, and a value beyond the Int range throws
            // NumberFormatException.
            val years = if (text_years == null) -1 else Integer.valueOf(text_years)
            val months = if (text_months == null) -1 else Integer.valueOf(text_months)
            val weeks = if (text_weeks == null) -1 else Integer.valueOf(text_weeks)
            val days = if (text_days == null) -1 else Integer.valueOf(text_days)

            // Infix or binds tighter than ==, so this tests the bitwise or of all four. Only
            // P0Y0M0W0D gives 0; P0D keeps -1 for its absent parts and does not match.
            if (years or months or weeks or days == 0) {
                return Period(0, 0, 0, 0)
            }

            return Period(years, months, weeks, days)
        }

    }

    companion object {
        /**
         * The parts must come in Y, M, W, D order, and each is optional and may be signed;
         * CASE_INSENSITIVE also accepts p1y.
         */
        private val PATTERN = Pattern.compile(
                ("""([-+]?)P(?:([-+]?[0-9]+)Y)?""" +
                        """(?:([-+]?[0-9]+)M)?""" +
                        """(?:([-+]?[0-9]+)W)?""" +
                        """(?:([-+]?[0-9]+)D)?"""),
                Pattern.CASE_INSENSITIVE)
    }

}
