/*
 * Holds the flag AppInitializer uses to run its setup only once.
 */
package app.init;

public final class InitState {

    public boolean initialized;
}
