/*
 * Web view that puts one router per ad view between itself and any chrome or page client set on
 * it. The first set call creates the router, stores it on the ad view as M or L, links it back to
 * the ad view and registers it with the platform. Every later call only replaces the router's
 * delegate, so the platform keeps calling the router.
 */
package ad.widget;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.smartadserver.android.library.ui.b_2;

import webclient.ChromeClientRouter;
import webclient.WebViewClientRouter;

public final class ClientRoutingWebView extends WebViewContainer {
    public final b_2 adView;

    public ClientRoutingWebView(b_2 adContainer, Context context, Context context2) {
        super(context);
        this.adView = adContainer;
    }

    @Override // android.webkit.WebView
    public final void setWebChromeClient(WebChromeClient client) {
        b_2 adContainer = this.adView;
        // When M already exists, super.setWebChromeClient is not called again and the given client
        // only becomes the delegate.
        if (adContainer.M == null) {
            ChromeClientRouter chromeClientRouter = new ChromeClientRouter();
            new FrameLayout.LayoutParams(300, 200);
            chromeClientRouter.customViewShown = false;
            chromeClientRouter.fullscreen = false;
            adContainer.M = chromeClientRouter;
            adContainer.M.adView = adContainer;
            super.setWebChromeClient(chromeClientRouter);
        }
        adContainer.M.delegate = client;
    }

    @Override // android.webkit.WebView
    public final void setWebViewClient(WebViewClient client) {
        b_2 adContainer = this.adView;
        if (adContainer.L == null) {
            WebViewClientRouter webViewClientRouter = new WebViewClientRouter();
            webViewClientRouter.pageFinished = false;
            adContainer.L = webViewClientRouter;
            webViewClientRouter.adView = adContainer;
            super.setWebViewClient(webViewClientRouter);
        }
        adContainer.L.delegate = client;
    }
}
