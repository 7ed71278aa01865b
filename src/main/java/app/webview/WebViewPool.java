/*
 * Keeps a small fixed array of prebuilt LpWebView instances so a screen can take a ready view
 * instead of building one. obtain lazily runs init on first use, takes the first filled slot and
 * rebinds the view's MutableContextWrapper to the caller's context. recycle clears a used view,
 * points its wrapper back at the application context and fills the first empty slot with a fresh
 * view. A single shared pool is reached through Companion.get, which creates it lazily.
 */
package app.webview;

import android.content.Context;
import android.content.MutableContextWrapper;

import app.codec.StringCodec;
import app.event2.LogHelper;

import com.brilaria.lazyprofit.web.LpWebView;

import kotlin.Lazy;
import core.LazyFactory;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import intrinsics.Preconditions;

public final class WebViewPool {
    /**
     * Log tag used by init and obtain.
     */
    public static final String TAG = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final Companion2 COMPANION = new Companion2(null);
    public static final Companion2 Companion = COMPANION;

    /**
     * Synchronized lazy holder, so concurrent first callers still get a single pool.
     */
    public static final Lazy<WebViewPool> instanceLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            PoolInitializer.INSTANCE
    );
    /**
     * Serves only as the monitor for obtain; fillPool, recycle and init do not take it.
     */
    public final byte[] lock = new byte[0];
    /**
     * Default size is the core count capped at 3: 8 cores give 3, and 2 cores give 2.
     */
    public int poolSize = Math.min(Runtime.getRuntime().availableProcessors(), 3);
    /**
     * Null until init runs; a slot becomes null once obtain hands its view out.
     */
    public LpWebView[] pool;

    public WebViewPool() {
    }

    public WebViewPool(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the lazy holder rather than the pool; Companion2.get unwraps it.
     */
    public static final Lazy<WebViewPool> getInstance() { return instanceLazy; }

    // When bit 2 of mask is set, the current pool size is used instead of size.
    public static void initDefault(WebViewPool self, Context context, int size, int mask, Object unused) {
        // obtain passes mask 2 with size 0, so the default poolSize wins.
        self.init(context, (mask & 2) != 0 ? self.poolSize : size);
    }

    public final void fillPool(Context context) {
        // Overwrites every slot up to poolSize, each with its own wrapper around context; init
        // sizes the array to poolSize first.
        for (int i = 0; i < this.poolSize; i++) {
            LpWebView[] webViewArr = this.pool;
            if (webViewArr == null) {
                Preconditions.throwUninitializedProperty(StringCodec.decode(new byte[]{}, new byte[]{}));
                webViewArr = null;
            }
            webViewArr[i] = createWebView(new MutableContextWrapper(context));
        }
    }

    // Detaches the view from its host and refills the first empty slot with a fresh view.
    public final void recycle(LpWebView webView) {
        Preconditions.checkNotNullParameter(webView, StringCodec.decode(new byte[]{}, new byte[]{}));
        webView.clearAndDetach();
        Context context = webView.getContext();
        // The cast below requires a MutableContextWrapper context, which every view made through
        // fillPool or obtain has.
        Preconditions.checkNotNull(context, StringCodec.decode(new byte[]{}, new byte[]{}));
        MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) context;
        // Resets the base to the application context so the pooled wrapper stops referring to the
        // caller's context.
        mutableContextWrapper.setBaseContext(webView.getContext().getApplicationContext());
        // The recycled view itself is not stored; a new view reusing its wrapper fills the first
        // empty slot. For example, [A, null, C] becomes [A, new, C], while a full pool gets
        // nothing.
        for (int i = 0; i < this.poolSize; i++) {
            LpWebView[] webViewArr = this.pool;
            if (webViewArr == null) {
                Preconditions.throwUninitializedProperty(StringCodec.decode(new byte[]{}, new byte[]{}));
                webViewArr = null;
            }
            if (webViewArr[i] == null) {
                LpWebView[] webViewArr2 = this.pool;
                LpWebView[] webViewArr3 = webViewArr2;
                if (webViewArr2 == null) {
                    Preconditions.throwUninitializedProperty(StringCodec.decode(new byte[]{}, new byte[]{}));
                    webViewArr3 = null;
                }
                webViewArr3[i] = createWebView(mutableContextWrapper);
                return;
            }
        }
    }

    public final void init(Context context, int size) {
        Preconditions.checkNotNullParameter(context, StringCodec.decode(new byte[]{}, new byte[]{}));
        // poolSize is changed before the array is allocated, so the array length and the loop
        // bounds match. A size of 0 leaves an empty pool, and obtain then always builds a fresh
        // view.
        this.poolSize = size;
        String tag = TAG;
        String message = StringCodec.decode(new byte[]{}, new byte[]{}) + this.poolSize;
        LogHelper.logNotice(message, tag);
        this.pool = new LpWebView[this.poolSize];
        fillPool(context);
    }

    public final LpWebView createWebView(Context context) {
        LpWebView lpWebView = new LpWebView(context, null, 2, null);
        // Both clients use their flag-1 constructors, so WebViewChromeClient gets no progress
        // listener.
        lpWebView.setWebChromeClient(new WebViewChromeClient(null, 1, null));
        lpWebView.setWebViewClient(new BridgeWebViewClient(null, 1, null));
        return lpWebView;
    }

    public final LpWebView obtain(Context context) {
        Preconditions.checkNotNullParameter(context, StringCodec.decode(new byte[]{}, new byte[]{}));
        // First use builds and fills the pool with the current poolSize.
        if (this.pool == null) {
            initDefault(this, context, 0, 2, null);
        }
        synchronized (this.lock) {
            LpWebView lpWebView = null;
            // Takes the first filled slot and empties it. For example, [null, B, C] returns B and
            // leaves [null, null, C].
            for (int i = 0; i < this.poolSize; i++) {
                LpWebView[] webViewArr = this.pool;
                if (webViewArr == null) {
                    Preconditions.throwUninitializedProperty(StringCodec.decode(new byte[]{}, new byte[]{}));
                    webViewArr = null;
                }
                LpWebView lpWebView2 = webViewArr[i];
                if (lpWebView2 != null) {
                    LpWebView[] webViewArr2 = this.pool;
                    if (webViewArr2 == null) {
                        Preconditions.throwUninitializedProperty(StringCodec.decode(new byte[]{}, new byte[]{}));
                        webViewArr2 = null;
                    }
                    webViewArr2[i] = null;
                    LogHelper.logNotice(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
                    lpWebView = lpWebView2;
                    break;
                }
            }
            // When every slot is empty, a new view is built on the spot and is not stored in the
            // pool.
            if (lpWebView == null) {
                lpWebView = createWebView(new MutableContextWrapper(context));
                LogHelper.logNotice(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
            }
            // Rebind the pooled view to the caller's context.
            if (lpWebView.getContext() instanceof MutableContextWrapper) {
                Context context2 = lpWebView.getContext();
                Preconditions.checkNotNull(context2, StringCodec.decode(new byte[]{}, new byte[]{}));
                ((MutableContextWrapper) context2).setBaseContext(context);
            }
            return lpWebView;
        }
    }

    /**
     * Companion holder for the shared pool; get and getInstance return the same lazily created
     * instance.
     */
    public static final class Companion2 {
        public Companion2() {
        }

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        public final WebViewPool get() {
            return (WebViewPool) WebViewPool.getInstance().getValue();
        }

        public final WebViewPool getInstance() {
            return get();
        }
    }
}
