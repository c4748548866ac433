/*
 * Translates a numeric people-operation code from 1 to 10 into its operation name string, for
 * example 3 into "$add" and 10 into "$remove".
 */
package analytics2;

/**
 * Maps people operation codes to their operation names.
 */
public final class PeopleOperations {
    public static String operationName(int code) {
        switch (code) {
            case 1: return "$set";
            case 2: return "$setOnce";
            case 3: return "$add";
            case 4: return "$append";
            case 5: return "$clearAll";
            case 6: return "$prepend";
            case 7: return "$unset";
            case 8: return "$preInsert";
            case 9: return "$postInsert";
            case 10: return "$remove";
        }
        // Any code outside 1 to 10 reaches this line, and throwing null raises a
        // NullPointerException.
        throw null;
    }
}
