package sas.sdk;

/**
 * Simple structure holding a value and whether it has been loaded.
 */
public final class ValueHolder {

    /**
     * True if the value has been loaded.
     */
    public boolean loaded = false;

    /**
     * The value in String format.
     */
    public String value = null;
}
