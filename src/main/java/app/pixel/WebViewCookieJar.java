/*
 * Bridges an HTTP client cookie store to the Android WebView CookieManager, so HTTP requests and
 * WebViews share one cookie set. Loading asks the manager for the URL's cookie header and parses
 * each semicolon-separated piece; saving writes each cookie back in its string form. The manager
 * is fetched lazily on first use, and when it cannot be obtained loading returns an empty list and
 * saving does nothing.
 */
package app.pixel;

import http.CookieStore;
import http.WebCookie;
import http.WebUrl;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WebViewCookieJar implements CookieStore {

    /**
     * Shared instance whose CookieManager starts null and is looked up on first load or save.
     */
    @NonNull public static final WebViewCookieJar INSTANCE;

    static {
        WebViewCookieJar webViewCookieJar = new WebViewCookieJar();
        webViewCookieJar.cookieManager = null;
        INSTANCE = webViewCookieJar;
    }

    public CookieManager cookieManager;

    @NonNull
    @Override
    public List<WebCookie> loadCookies(@NonNull WebUrl url) {
        String urlString = url.url;

        // Any Throwable from the lookup leaves the manager null, and the lookup is tried again on
        // the next call.
        if (cookieManager == null) {
            try {
                cookieManager = CookieManager.getInstance();
            } catch (Throwable t) {
                // Without a CookieManager no cookies are loaded
            }
        }

        String cookieString = cookieManager != null ? cookieManager.getCookie(urlString) : null;
        if (cookieString == null || cookieString.isEmpty()) {
            return Collections.emptyList();
        }
        // Each piece is parsed against the request URL; pieces for which the parser returns null
        // are skipped.
        String[] cookieArray = cookieString.split(";");
        List<WebCookie> result = new ArrayList<>(cookieArray.length);
        for (String value : cookieArray) {
            WebCookie cookie = WebCookie.Parser.parse(url, value);
            if (cookie != null) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public void saveCookies(@NonNull WebUrl url, @NonNull List<WebCookie> cookies) {
        String urlString = url.url;
        if (this.cookieManager == null) {
            try {
                this.cookieManager = CookieManager.getInstance();
            } catch (Throwable t) {
                // Without a CookieManager no cookies are saved
            }
        }
        if (cookieManager != null) {
            for (WebCookie cookie : cookies) {
                // Each cookie is set separately for the request URL using its toString form.
                cookieManager.setCookie(urlString, cookie.toString());
            }
        }
    }
}
