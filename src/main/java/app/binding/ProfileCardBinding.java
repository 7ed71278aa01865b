/*
 * Gives typed access to the thirteen child views of a ConstraintLayout-rooted card layout inflated
 * from ViewIds.imageView. inflate builds the view tree and delegates to bind, which looks up each
 * child by id in a fixed order inside a labeled block. The first lookup that returns null breaks
 * out, and the id it set is turned into a resource name for the NullPointerException message. The
 * root is cast and the binding built only when every lookup succeeds.
 */
package app.binding;

import app.core2.ViewIds;
import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatar;

  /**
   * Filled from R.id.cardIcon rather than R.id.icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled from R.id.cardTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Filled from R.id.button.
   */
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayoutCompat actions;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order, so
   * arguments must be matched by name when calling this. Several parameters share a type, so a
   * swap would still compile.
   */
  public ProfileCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatar,
      @NonNull ImageView icon, @NonNull FrameLayout frame, @NonNull ConstraintLayout content,
      @NonNull LottieAnimationView animation, @NonNull LinearLayoutCompat actions,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull AppCompatTextView buttonText,
      @NonNull AppCompatTextView footerText, @NonNull RelativeLayout footer) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.icon = icon;
    this.frame = frame;
    this.content = content;
    this.animation = animation;
    this.actions = actions;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.buttonText = buttonText;
    this.footerText = footerText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView, so parent only supplies layout parameters during
    // inflation. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(ViewIds.imageView , parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the id of the lookup
    // that returned null. When several views are missing, only the first one in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.actions;
      LinearLayoutCompat actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatTextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // Every lookup searched rootView's whole subtree, so a view carrying one of these ids
      // anywhere under the root is accepted, and the first match found wins.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatar, icon, frame, content,
          animation, actions, titleText, subtitleText, priceText, statusText, buttonText,
          footerText, footer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.transform(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
