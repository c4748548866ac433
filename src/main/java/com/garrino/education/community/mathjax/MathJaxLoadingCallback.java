/*
 * Render listener that swaps a loading spinner for a MathJaxWebView. On completion it hides the
 * optional progress bar, shows the web view and runs onLoaded. On a message it logs an error and
 * only hides the progress bar.
 */
package com.garrino.education.community.mathjax;

import android.util.Log;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MathJaxLoadingCallback implements MathJaxWebView.RenderListener {
    public final ProgressBar progressBar;
    public final MathJaxWebView webView;
    public final Function0<Unit> onLoaded;

    public MathJaxLoadingCallback(ProgressBar progressBar2, MathJaxWebView mathJaxWebView, Function0 function0) {
        this.progressBar = progressBar2;
        this.webView = mathJaxWebView;
        this.onLoaded = function0;
    }

    @Override
    public final void onDone() {
        ProgressBar progressBar2 = this.progressBar;
        // progressBar may be null, so each hide is guarded; 8 is View.GONE.
        if (progressBar2 != null) {
            progressBar2.setVisibility(8);
        }
        // 0 is View.VISIBLE; the view is shown before onLoaded runs, so the callback sees it
        // visible.
        this.webView.setVisibility(0);
        this.onLoaded.invoke();
    }

    @Override
    public final void onMessage(String str) {
        int i = MathJaxWebView.INIT_TRIGGER;
        // concat throws NullPointerException if str is null, and the progress bar then stays
        // visible.
        Log.e("MathJaxWebView", "MathjaxWebview on error : ".concat(str));
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(8);
        }
    }
}
