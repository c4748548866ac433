package app.orientation2;

import app.search.result.SearchOrientation;

import runtime.NoWhenBranchException;

public final class OrientationLabels {

    public static final String toLabel(SearchOrientation orientation) {
        // Null maps to null instead of throwing.
        if (orientation == null) {
            return null;
        }
        switch (orientation) {
            case ANY:
                return "peu importe";
            case INITIAL:
                return "en inital";
            case ALTERNATE:
                return "en alternance";
            case REMOTE:
                return "à distance";
        }
        // Reached only if an enum constant has no case above.
        throw new NoWhenBranchException(0);
    }
}
