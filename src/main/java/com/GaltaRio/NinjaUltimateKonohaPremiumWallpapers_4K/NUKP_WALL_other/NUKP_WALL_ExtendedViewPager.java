/*
 * A ViewPager that adds only the two standard constructors and no behavior of its own.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The viewer's pager.
 */
public class NUKP_WALL_ExtendedViewPager extends ViewPager {
    public NUKP_WALL_ExtendedViewPager(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls, so the pager can be declared
     * in XML.
     */
    public NUKP_WALL_ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
