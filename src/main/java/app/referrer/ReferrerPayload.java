/*
 * Mutable holder pairing a name with an integer code and an untyped extras map; the no-argument
 * constructor leaves name and extras null and code zero.
 */
package app.referrer;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ReferrerPayload {
    @NonNull
    public int code;
    public HashMap extras;
    public String name;

    public ReferrerPayload(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public ReferrerPayload() {
    }
}
