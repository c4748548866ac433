/*
 * Maps a FormationType to a short French label for display, and returns null for null input.
 */
package app.orientation2;

import app.search.result.FormationType;

import kotlin.NoWhenBranchMatchedException;

public final class OrientationLabels {

    public static final String toLabel(FormationType orientation) {
        if (orientation == null) {
            return null;
        }
        switch (orientation) {
            case ANY:
                return "peu importe";
            case INITIAL:
                return "en inital";
            case ALTERNANCE:
                return "en alternance";
            case E_LEARNING:
                return "à distance";
        }
        // Reached for any constant the switch does not match, instead of returning a label.
        throw new NoWhenBranchMatchedException();
    }
}
