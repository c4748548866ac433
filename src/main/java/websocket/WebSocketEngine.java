/*
 * Send text or a message, receive through a continuation, and close.
 */
package websocket;

import org.jetbrains.annotations.NotNull;

public interface WebSocketEngine {
    void sendText(@NotNull String text);

    void sendMessage(@NotNull Te.k_2 message);

    Object receive(@NotNull ReceiveMessageMapContinuation continuation);

    void close();
}
