package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for Lottie's LottieAnimationView (not served here): a plain ImageView so layouts inflate. */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
