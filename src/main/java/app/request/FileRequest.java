/*
 * An Address variant built from an r_2 and a string that adds nothing to Address.
 */
package app.request;

import N1.r_2;

public final class FileRequest extends Address {
    public FileRequest(r_2 fragment, String str) {
        super(fragment, str);
    }
}
