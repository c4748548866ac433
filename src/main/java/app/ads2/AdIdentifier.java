/*
 * Immutable wrapper holding a single identifier string set at construction.
 */
package app.ads2;

public final class AdIdentifier {
   public final String identifier;

   public AdIdentifier(String identifier) {
      this.identifier = identifier;
   }
}
