package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for SmoothProgressBar's CircularProgressBar (not served here): a plain ProgressBar so layouts inflate. */
public class CircularProgressBar extends ProgressBar {
    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
