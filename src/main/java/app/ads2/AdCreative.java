/*
 * Holds one creative's click, impression and error URLs, trackers, headers and format, and exposes
 * format, render URL and duration through the AdInfo getters.
 */
package app.ads2;

import androidx.annotation.NonNull;

import app.tracking.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdCreative implements AdInfo {
   @NonNull
   public String clickUrl;
   @NonNull
   public String impressionUrl;
   public ArrayList<String> errorUrls;
   public Tracker[] trackers;
   public String renderUrl;
   @NonNull
   public AdFormat format;
   public int duration;
   public HashMap<String, String> headers;

   /**
    * Assigns nothing, so clickUrl, impressionUrl and format, though marked non-null, stay null
    * until a caller sets them.
    */
   public AdCreative() {
   }

   @Override
   @NonNull
   public final AdFormat getFormat() {
      return this.format;
   }

   @Override
   public final String getRenderUrl() {
      return this.renderUrl;
   }

   @Override
   public final int getDuration() {
      return this.duration;
   }

   @Override
   public final HashMap<String, Object> getExtras() {
      // Always null, unlike AdData, which returns its extras map.
      return null;
   }
}
