/*
 * Names a WebView feature and checks that name against the features the provider's boundary
 * factory lists; unsupportedException builds the error to throw when one is missing.
 */
package webcompat;

/** A WebView feature, supported when the provider lists its name. */
public final class WebViewFeature {
    public static final WebViewFeature ADAPTER_CACHING = new WebViewFeature("WEB_VIEW_ADAPTER_CACHING");
    public static final WebViewFeature DOCUMENT_START_SCRIPT = new WebViewFeature("DOCUMENT_START_SCRIPT");
    public static final WebViewFeature WEB_MESSAGE_LISTENER = new WebViewFeature("WEB_MESSAGE_LISTENER");

    public final String name;

    public WebViewFeature(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        // Reads the factory on each call, so replacing BoundaryFactory.factory changes the answer.
        return BoundaryFactory.factory.features.contains(this.name);
    }

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
