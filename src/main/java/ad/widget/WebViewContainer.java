/*
 * RelativeLayout that owns a full-size KeyAwareWebView and forwards background, touch, client,
 * bridge and settings calls to it, so callers set up the web content through the container. The
 * inner view locks on this container for its load and clear calls.
 */
package ad.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WebViewContainer extends RelativeLayout {

    public final KeyAwareWebView webView;
    public boolean wasVisible;
    public boolean wasFocused;

    public WebViewContainer(Context context) {
        super(context);
        wasVisible = false;
        wasFocused = false;
        webView = new KeyAwareWebView(this, context);

        WebSettings webSettings = webView.getSettings();
        // JavaScript, plugin and autoplay settings let loaded content run scripts and start media
        // without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //Required to access localStorage in javascript
        webSettings.setDomStorageEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        addView(webView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // super is needed here because the overridden setBackgroundColor tints the inner WebView;
        // this call makes the container itself transparent.
        super.setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    @SuppressLint("JavascriptInterface")
    public final void addJavascriptBridge(Object helper, String object) {
        webView.addJavascriptInterface(helper, object);
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    @Override
    public void setBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        webView.setOnTouchListener(listener);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

}
