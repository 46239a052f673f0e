// Stand-in for the WebView provider's document-start script handle (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface ScriptHandlerBoundaryInterface {
    void remove();
}
