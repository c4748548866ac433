/*
 * Keeps a single WebSocketNetworkTransport, fixed at construction.
 */
package websocket;

public final class TransportHolder {
    public final WebSocketNetworkTransport transport;

    public TransportHolder(WebSocketNetworkTransport webSocketNetworkTransport) {
        this.transport = webSocketNetworkTransport;
    }
}
