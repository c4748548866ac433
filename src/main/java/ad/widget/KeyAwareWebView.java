/*
 * WebView that serializes its clear and load calls on the owning WebViewContainer and passes some
 * key releases up to an enclosing SASAdView. Volume key releases are candidates for forwarding, as
 * is the back key when it did not just hide the soft keyboard. Every other key, and every key
 * press, returns false here.
 */
package ad.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.smartadserver.android.library.ui.SASAdView;

public final class KeyAwareWebView extends WebView {

    private final WebViewContainer container;

    public KeyAwareWebView(WebViewContainer container, Context context) {
        super(context);
        this.container = container;
    }

    @Override
    public void clearView() {
        WebViewContainer container = this.container;
        // Locking on the container makes clear and load calls wait for each other and for any
        // other code holding that monitor.
        synchronized(container) {
            super.clearView();
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        WebViewContainer container = this.container;
        synchronized(container) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

    }

    @Override
    public void loadUrl(String url) {
        WebViewContainer container = this.container;
        synchronized(container) {
            super.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        boolean isHandled = false;
        // Only ACTION_UP is considered, so key-down events return false and go on to normal
        // pre-IME handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            boolean forward;
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                forward = true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                InputMethodManager mgr = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // the back key is only passed on when it did not just close the soft keyboard
                forward = !mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
            } else {
                // Any other key falls through with isHandled left false.
                forward = false;
            }

            // Keys are passed on only when the container's parent is a SASAdView. Otherwise they count
            // as unhandled.
            if (forward && container.getParent() instanceof SASAdView) {
                isHandled = ((SASAdView)container.getParent()).onKeyPreIme(keyCode, event);
            }
        }

        return isHandled;
    }

}
