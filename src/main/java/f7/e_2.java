package f7;

import android.net.Uri;
import android.webkit.WebView;

/** Receives messages that a web page posts. */
public interface e_2 {
    void a(WebView webView, b_2 message, Uri sourceOrigin, boolean isMainFrame, g7.f_2 replyProxy);
}
