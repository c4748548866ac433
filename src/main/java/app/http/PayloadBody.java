/*
 * Describes a body by its length and content type, and writes it to an i_2.
 */
package app.http;

import Te.i_2;

import org.jetbrains.annotations.NotNull;

public interface PayloadBody {

    long getContentLength();

    @NotNull
    String getContentType();

    void writeTo(@NotNull i_2 output);
}
