/*
 * Read-only view shared by ad records: format, extras, render URL and duration.
 */
package app.ads2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface AdInfo {
   @NotNull
   AdFormat getFormat();

   HashMap<String, Object> getExtras();

   String getRenderUrl();

   int getDuration();
}
