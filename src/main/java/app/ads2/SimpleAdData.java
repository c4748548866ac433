/*
 * AdData subtype; both constructors, the int one ignoring its argument, keep the AdData defaults.
 */
package app.ads2;

public final class SimpleAdData extends AdData {
   public SimpleAdData() {
   }

   public SimpleAdData(int i) {
   }
}
