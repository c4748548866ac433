/*
 * Holds a response status, a headers list and a j_2 body that can be null. getBody returns the
 * body, or null when there is none.
 */
package app.http;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import Te.j_2;

public final class HttpResponse {

    public final int status;

    @NotNull
    public final ArrayList headers;

    public final j_2 body;

    public HttpResponse(int i, ArrayList arrayList, j_2 payload) {
        this.status = i;
        this.headers = arrayList;
        this.body = payload;
    }

    public final j_2 getBody() {
        j_2 payload = this.body;
        if (payload == null) {
            return null;
        }
        return payload;
    }

    public HttpResponse() {
        // throw null raises a NullPointerException, so this constructor never finishes.
        throw null;
    }
}
