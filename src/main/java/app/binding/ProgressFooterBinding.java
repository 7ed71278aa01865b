/*
 * Binds a RelativeLayout-rooted layout inflated from ViewIds.titleView that holds a progress bar,
 * a title, a footer and an embedded icon-and-label block. bind looks the views up in order. For
 * the embedded block it finds the container by R.id.iconText and delegates to
 * IconTextBinding.bind, keeping the nested binding as a field.
 */
package app.binding;

import app.core2.ViewIds;
import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.lazyprofit.view.WhiteProgressBar;

import app.viewbinding.ViewBinding;

public final class ProgressFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WhiteProgressBar progressBar;

  /**
   * Nested binding over the R.id.iconText container. Its icon and label are reached through this
   * field rather than directly.
   */
  @NonNull
  public final IconTextBinding iconTextBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout footer;

  public ProgressFooterBinding(@NonNull RelativeLayout rootLayout,
      @NonNull WhiteProgressBar progressBar, @NonNull IconTextBinding iconTextBinding,
      @NonNull TextView titleText, @NonNull RelativeLayout footer) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.iconTextBinding = iconTextBinding;
    this.titleText = titleText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and the root is attached by addView below. That
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ViewIds.titleView , parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      WhiteProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iconText;
      View iconTextContainer = rootView.findViewById(id);
      if (iconTextContainer == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught here. If the container lacks its icon or
      // label, IconTextBinding.bind throws its own NullPointerException naming that inner id, and
      // the lookups below never run.
      IconTextBinding iconTextBinding = IconTextBinding.bind(iconTextContainer);

      id = R.id.progressTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      return new ProgressFooterBinding((RelativeLayout) rootView, progressBar, iconTextBinding,
          titleText, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.transform(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
