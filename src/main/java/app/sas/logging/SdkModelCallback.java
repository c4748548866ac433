package app.sas.logging;

import results.ResultSaver;

/**
 * A ResultSaver action that does nothing. Use it where a callback is required but its result has
 * no use.
 */
public final class SdkModelCallback implements ResultSaver.Action {
    @Override
    public void invoke(Object result) {
        // The result is ignored
    }
}
