/*
 * Ad record extended with video media, companion, tracking and playback state, plus a static list
 * of tracking event names. setContent keeps the inherited buffer and description2 in step, and
 * hasClickThrough decides clickability from the click-through URL or a flag.
 */
package app.ads2;

import androidx.annotation.NonNull;

import app.vast.CompanionAd;
import app.vast.VastWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public final class VastAdData extends AdData {
   /**
    * Twenty event names in a fixed order, from click through skip.
    */
   public static final String[] TRACKING_EVENTS = new String[]{"click", "timeToClick", "creativeView", "loaded", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "mute", "unmute", "pause", "rewind", "resume", "fullscreen", "exitFullscreen", "playerExpand", "playerCollapse", "progress", "skip"};
   public VastWrapper wrapper;
   public int videoDuration;
   public int minDuration;
   public int skipOffset;
   public boolean isVideoSkippable;
   public String clickThroughUrl;
   public String mediaUrl;
   public String cachedUrl;
   public String deliveryType;
   public String mediaMimeType;
   public String apiFramework;
   public String codec;
   public String adTitle2;
   public String advertiserName;
   public String description2;
   public String vastVersion;
   public String videoUrl;
   public int width;
   public int height;
   public int adWidth;
   public int adHeight;
   public int mediaBitrate;
   public int minBitrate;
   public int maxBitrate;
   public ArrayList<CompanionAd> companions;
   public AdData companionAd;
   public int impressionCount;
   public int viewableImpressions;
   public int quartileCount;
   public boolean isLinear;
   public boolean isMuted;
   public int progressOffset;
   public SasReward reward;
   @NonNull
   public HashMap<String, String[]> trackingUrls;
   public long loadTime;
   public boolean isInteractive;
   public boolean isMeasured;
   public boolean isClickable;
   public boolean isFullscreen;
   public boolean isCompleted;
   public boolean isFinished;

   /**
    * On top of the AdData defaults, adWidth, adHeight and loadTime start at -1 and trackingUrls
    * gets an empty map.
    */
   public VastAdData() {
      this.adWidth = -1;
      this.adHeight = -1;
      this.trackingUrls = new HashMap<>();
      this.loadTime = -1L;
   }

   /**
    * Runs only the AdData defaults, so here trackingUrls stays null and adWidth, adHeight and
    * loadTime stay 0, unlike the no-argument constructor.
    */
   public VastAdData(int i) {
   }

   @Override
   public final void setContent(@NonNull String content) {
      super.setContent(content);
      // description2 mirrors the new content and cachedUrl is cleared, so a value cached for the
      // old content is not reused.
      this.description2 = content;
      this.cachedUrl = null;
   }

   public final boolean hasClickThrough() {
      boolean hasClickThrough;
      // A non-empty URL decides alone; otherwise isClickable does, so a null or "" URL with
      // isClickable false returns false.
      if (this.clickThroughUrl != null && this.clickThroughUrl.length() > 0) {
         hasClickThrough = true;
      } else {
         hasClickThrough = this.isClickable;
      }

      return hasClickThrough;
   }
}
