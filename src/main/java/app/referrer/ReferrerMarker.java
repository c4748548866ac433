/*
 * Empty interface with no members, so implementers have nothing to provide.
 */
package app.referrer;

public interface ReferrerMarker {
}
