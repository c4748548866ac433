/*
 * Pairs a long color with a float percentage and defines equals, hashCode and toString by hand.
 * The constructor takes percentage first, then color.
 */
package app.coach.quiz;

import g0.b0_2;

import org.jetbrains.annotations.NotNull;

public final class PieChartEntry {
    public final long color;
    public final float percentage;

    public PieChartEntry(float percentage2, long color2) {
        this.color = color2;
        this.percentage = percentage2;
    }

    @Override
    @NotNull
    public String toString() {
        return "PieChartEntry(color=" + b0_2.i(this.color) + ", percentage=" + this.percentage + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, unlike ==.
            if (!(other instanceof PieChartEntry) || !b0_2.c(this.color, ((PieChartEntry) other).color) || Float.compare(this.percentage, ((PieChartEntry) other).percentage) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // static reads with no further use
        int colorField = b0_2.h;
        Wd.r_2.a_2 companion = Wd.r_2.d;
        // Example: color 0 and percentage 0.5f give 0 * 31 + 1056964608 = 1056964608.
        return (Long.hashCode(this.color) * 31) + Float.floatToIntBits(this.percentage);
    }
}
