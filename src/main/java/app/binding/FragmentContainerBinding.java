/*
 * Wraps a FrameLayout-rooted layout that holds a FragmentContainerView, giving typed access to
 * both. The inflate overloads inflate ViewIds.buttonView and pass the result to bind, which casts
 * the root and looks up the container by R.id.fragmentContainer. If that lookup fails, bind throws
 * a NullPointerException whose message ends with the missing id's resource name.
 */
package app.binding;

import app.core2.ViewIds;
import com.lxxjandroid.cameraaccts.R;

import app.codec.StringCodec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind fills this with the same root view object as rootLayout, so both fields refer to one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters, and
    // attaching is done by addView below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(ViewIds.buttonView , parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException instead of the missing-id error.
    FrameLayout contentFrame = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentContainerBinding((FrameLayout) rootView, contentFrame, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCodec.transform(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
