package webcompat;

import org.chromium.support_lib_boundary.ProviderFactory;

/** Holds the WebView provider's boundary factory. */
public final class BoundaryFactory {
    public static ProviderFactory factory = new ProviderFactory();

    private BoundaryFactory() {
    }
}
