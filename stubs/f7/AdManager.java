// Stand-in for the web (H5) ad SDK (outside code, obfuscated package name kept as the app imports
// it): init checks its arguments and reports; an attached WebView shows a plain local page instead
// of the SDK's ad page.
package f7;

import android.app.Activity;
import android.webkit.WebView;

import h7.AdInitListener;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private String serviceKey;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String serviceKey, String oaid, String packageName, String channel, AdInitListener listener) {
        if (serviceKey == null || serviceKey.isEmpty()) {
            listener.initError("service key is empty");
            return;
        }
        this.serviceKey = serviceKey;
        listener.initSuccess();
    }

    public void attachWebView(WebView webView) {
        if (serviceKey == null) return;
        webView.loadData("<html><body style='margin:0;background:#FFF3E0;text-align:center'>H5</body></html>", "text/html", "UTF-8");
    }
}
