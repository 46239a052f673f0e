package webcompat;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Adapts one WebView to the provider's boundary. */
public final class WebViewAdapter {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewAdapter(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }
}
