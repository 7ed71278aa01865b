/*
 * Binds a LinearLayout-rooted web page layout inflated from ViewIds.listView, exposing its QMUI
 * empty view, top bar and web view. bind looks them up in that order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root and builds
 * the binding.
 */
package app.binding;

import com.lxxjandroid.cameraaccts.R;
import app.core2.ViewIds;
import app.codec.StringCodec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final QMUIWebView webView;

  public WebPageBinding(@NonNull LinearLayout rootLayout, @NonNull QMUIEmptyView emptyView,
      @NonNull QMUITopBar topBar, @NonNull QMUIWebView webView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only lends layout parameters, and addView
    // below attaches when asked. A null parent with attachToParent true fails there.
    View root = inflater.inflate(ViewIds.listView , parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      QMUIEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webView;
      QMUIWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed, so a root of
      // another type throws ClassCastException.
      return new WebPageBinding((LinearLayout) rootView, emptyView, topBar, webView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.transform(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
