// Stands in for Lottie's LottieAnimationView (com.airbnb.lottie, an AAR): an ImageView; no
// animation engine runs, so the animation it is given is not played.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
    }
}
