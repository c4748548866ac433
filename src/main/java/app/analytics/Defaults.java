/*
 * Holds a zero default constant and creates one instance when the class loads.
 */
package app.analytics;

public final class Defaults {
    public final static int DEFAULT_VALUE = 0;

    static {
        new Defaults();
    }
}
