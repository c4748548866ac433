/*
 * Identifies an ad placement by app, placement ID, network and type, folding them into a
 * slash-separated cacheKey at construction. Equality, hashing and toString all go through that
 * key, so two instances built from the same arguments are interchangeable as map or set keys.
 */
package app.ads2;

import androidx.annotation.NonNull;

public final class AdPlacement {
   public final long networkId;
   public final long networkIdOrDummy;
   public final String type;
   public final boolean isValid;
   @NonNull
   public final String placementId;
   public final long appId;
   @NonNull
   public String cacheKey;

   public AdPlacement(long appId, @NonNull String placementId, String type, long networkIdOrDummy) {
      // networkId is -1 for every instance, and the key below embeds the literal -1 rather than
      // reading this field.
      this.networkId = -1L;
      this.cacheKey = "";
      this.appId = appId;
      this.placementId = placementId;
      this.networkIdOrDummy = networkIdOrDummy;
      this.type = type;
      this.isValid = true;
      // Example: appId 104808, placementId "663262", empty type and network 15140 give
      // "104808/-1/663262/15140//master"; an empty type leaves two adjacent slashes.
      StringBuilder key = new StringBuilder();
      key.append(appId);
      key.append("/");
      key.append(-1L);
      key.append("/");
      key.append(placementId);
      key.append("/");
      key.append(networkIdOrDummy);
      key.append("/");
      key.append(type);
      key.append("/");
      key.append("master");
      this.cacheKey = key.toString();
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof AdPlacement) {
         String otherKey = ((AdPlacement)other).cacheKey;
         // Only cacheKey is compared, so other fields such as isValid never affect equality;
         // reassigning the non-final cacheKey changes both equals and hashCode, which matters for
         // instances already stored in a hash map.
         equal = this.cacheKey.equals(otherKey);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.cacheKey.hashCode();
   }

   @Override
   @NonNull
   public final String toString() {
      return this.cacheKey;
   }

   static {
      // Predefined placements; the instances are not retained.
      new AdPlacement(104808L, "663262", "", 15140L);
      new AdPlacement(104808L, "663530", "", 15140L);
      new AdPlacement(104808L, "977588", "", 15140L);
      new AdPlacement(104808L, "663531", "", 15140L);
      new AdPlacement(104808L, "663264", "", 12167L);
      new AdPlacement(104808L, "977590", "", 12167L);
      new AdPlacement(104808L, "977595", "", 12167L);
      new AdPlacement(104808L, "795153", "rewardedvideo", 12167L);
      new AdPlacement(104808L, "977584", "", 15140L);
      new AdPlacement(104808L, "977585", "", 15140L);
      new AdPlacement(104808L, "720265", "", 15140L);
      new AdPlacement(104808L, "977587", "", 15140L);
      new AdPlacement(104808L, "692588", "", 15140L);
      // These three share placement "1160279" and differ only by type, so their keys, and hence
      // their equality, differ.
      new AdPlacement(104808L, "1160279", "banner-inapp-bidding", 85867L);
      new AdPlacement(104808L, "1160279", "interstitial-inapp-bidding", 85867L);
      new AdPlacement(104808L, "1160279", "rewarded-inapp-bidding", 85867L);
   }
}
