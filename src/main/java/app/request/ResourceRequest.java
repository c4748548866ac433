/*
 * An Address variant built from an r_2 and a string that adds nothing to Address.
 */
package app.request;

import N1.r_2;

public final class ResourceRequest extends Address {
    public ResourceRequest(r_2 fragment, String str) {
        super(fragment, str);
    }
}
