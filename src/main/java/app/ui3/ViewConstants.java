/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.ui3;

public final class ViewConstants {

    public static final int DEFAULT_VALUE = 0;
}
