/*
 * A one-method contract: handle receives a LiveEventCollector and returns any object.
 */
package app.action;

import app.dashboard.LiveEventCollector;

import org.jetbrains.annotations.NotNull;

public interface ActionHandler {

    Object handle(@NotNull LiveEventCollector liveEventCollector);
}
