/*
 * Mutable settings for one ad slot: name, placement, format and an active flag.
 */
package app.ads2;

import androidx.annotation.NonNull;

public final class AdSlotConfig {
   public boolean isActive;
   public AdFormat format;
   @NonNull
   public AdPlacement placement;
   @NonNull
   public String name;

   public AdSlotConfig() {
   }
}
