/*
 * Groups one multipart section: its PartHeaders, a name, a list of values, and a PayloadBody that,
 * unlike the others, is not marked @NotNull. All of them are set once in the constructor.
 */
package app.http;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MultipartPart {

    @NotNull
    public final PartHeaders headers;

    @NotNull
    public final String name;

    @NotNull
    public final ArrayList values;

    public final PayloadBody body;

    public MultipartPart(PartHeaders partHeaders, String str, ArrayList arrayList, PayloadBody payloadBody) {
        this.headers = partHeaders;
        this.name = str;
        this.values = arrayList;
        this.body = payloadBody;
    }
}
