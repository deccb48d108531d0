package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A WebView that pauses and resumes with its owner's lifecycle, with page and window callbacks
 * given as {@link ViewClient} and {@link ChromeClient}.
 */
public class BrowserView extends WebView {

    /**
     * This two-argument form is the one used when the view is inflated from a layout file.
     */
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds one more observer, so call it once per owner. While registered, the page
     * pauses with the owner and resumes with it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                BrowserView.this.onResume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                BrowserView.this.onPause();
            }
        });
    }

    /**
     * @param client null sets back the plain client
     */
    public void setBrowserViewClient(ViewClient client) {
        setWebViewClient(client == null ? new WebViewClient() : client);
    }

    public void setBrowserChromeClient(ChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Page loading callbacks.
     */
    public static class ViewClient extends WebViewClient {
    }

    /**
     * Progress, title and icon callbacks of the shown page.
     */
    public static class ChromeClient extends WebChromeClient {

        /**
         * @param browserView the view whose page this client follows
         */
        public ChromeClient(BrowserView browserView) {
        }
    }
}
