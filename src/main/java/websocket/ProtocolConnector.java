/*
 * Declares opening a connection to a server URL with a protocol list.
 */
package websocket;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProtocolConnector {
    Object open(@NotNull String serverUrl, @NotNull List protocols, @NotNull ce.c_2 continuation);
}
