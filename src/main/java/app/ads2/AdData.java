/*
 * Mutable record for one ad, with creatives, trackers, counters and a reusable content buffer,
 * readable through the AdInfo getters. The constructor seeds defaults, setContent replaces the
 * buffer's text in place, and clone makes a field-by-field copy that shares every referenced
 * object.
 */
package app.ads2;

import androidx.annotation.NonNull;

import app.tracking.Tracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AdData implements Serializable, Cloneable, AdInfo {
   public String adId;
   public String adSystem;
   public String adTitle;
   public AdCreative primaryCreative;
   public AdCreative[] adUnits;
   public boolean isTrusted;
   public String creativeType;
   public String mimeType;
   public String renderUrl;
   public int repeatCount;
   public int duration;
   public long startTime;
   public long endTime;
   public int bitrate;
   public String description;
   public String trackingKey;
   public Tracker[] impressionTrackers;
   public ArrayList<String> errorUrls;
   @NonNull
   public final StringBuffer content;
   public int errorCount;
   public int retryCount;
   public int skipCount;
   public int viewCount;
   public boolean isComplete;
   public HashMap<String, Object> extras;
   @NonNull
   public AdFormat format;
   public boolean isSkippable;
   public int creativeIndex;
   public boolean isPreloaded;

   /**
    * repeatCount starts at 1 while duration, startTime, endTime and bitrate start at -1, so these
    * hold -1 until something assigns them; counters and isComplete start at zero and false.
    */
   public AdData() {
      this.creativeType = "";
      this.mimeType = "";
      this.repeatCount = 1;
      this.duration = -1;
      this.startTime = -1;
      this.endTime = -1;
      this.bitrate = -1;
      this.content = new StringBuffer();
      this.errorCount = 0;
      this.retryCount = 0;
      this.skipCount = 0;
      this.viewCount = 0;
      this.isComplete = false;
      this.format = AdFormat.UNKNOWN;
   }

   public void setContent(@NonNull String content) {
      // Deleting from 0 to the current length empties the buffer first, so text "ab" followed by
      // setContent("c") leaves "c", not "abc".
      this.content.delete(0, this.content.length());
      this.content.append(content);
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
      return this.extras;
   }

   @Override
   @NonNull
   public final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
