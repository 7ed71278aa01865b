// Stand-in for QMUI's obfuscated QMUIWebViewClient (AAR-only UI library): a plain WebViewClient.
package ii11LijJj;

import android.webkit.WebViewClient;

public class JJJL_2 extends WebViewClient {
    public JJJL_2(boolean needDispatchSafeAreaInset, boolean isLoadingCheck) {
    }
}
