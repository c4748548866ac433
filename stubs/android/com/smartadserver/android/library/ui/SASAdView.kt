// Stand-in for the Smart AdServer Display SDK's base ad view (com.smartadserver.android.library.ui),
// which the registry does not serve: loading an ad placement does nothing (no ad is ever shown);
// the members the app calls.
package com.smartadserver.android.library.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.smartadserver.android.library.model.SASAdPlacement

open class SASAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Asks for an ad for [adPlacement]; the stand-in has no ad server, so nothing comes. */
    fun loadAd(adPlacement: SASAdPlacement) {}

    companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs [runnable] on the main thread (at once when already on it). */
        @JvmStatic
        fun executeOnUIThread(runnable: Runnable, wait: Boolean) {
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
        }
    }
}
