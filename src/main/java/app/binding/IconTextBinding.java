/*
 * Binds an existing RelativeLayout whose subtree holds an ImageView with id R.id.icon and a
 * TextView with id R.id.label. There are no inflate methods, so callers such as
 * ProgressFooterBinding pass in a view they have already found. The icon lookup runs before the
 * label lookup, and the first one that returns null ends the block and throws.
 */
package app.binding;

import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public IconTextBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type gives
      // ClassCastException rather than the missing-id error.
      return new IconTextBinding((RelativeLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.transform(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
