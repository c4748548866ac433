package app.media

import android.content.Context

/**
 * Holds the context used to open the media database and resolve media storage directories.
 */
class MediaManager(val applicationContext: Context)
