/*
 * Ad formats with integer codes; BY_CODE, filled once at class load, maps a code back to its
 * constant.
 */
package app.ads2;

import androidx.annotation.NonNull;

import java.util.HashMap;

public enum AdFormat {
   UNKNOWN(-1),
   BANNER(0),
   INTERSTITIAL(1),
   REWARDED_VIDEO(2),
   NATIVE(3);

   @NonNull
   public static final HashMap<Integer, AdFormat> BY_CODE;
   public final int code;

   static {
      BY_CODE = new HashMap<>();
      AdFormat[] formats = values();
      int count = formats.length;

      for(int index = 0; index < count; ++index) {
         AdFormat format = formats[index];
         // Codes are distinct, so no entry overwrites another; get(2) yields REWARDED_VIDEO and an
         // unlisted code yields null.
         BY_CODE.put(format.code, format);
      }

   }

   private AdFormat(int code) {
      this.code = code;
   }
}
