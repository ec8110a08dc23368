/*
 * Stand-in for the photo-filter library, which no registry serves: darkens towards the corners,
 * by alpha/255 of the colour at the corners themselves and not at all in the centre.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void apply(float[] rgb, int x, int y, int width, int height) {
        float dx = (x - (width - 1) / 2f) / (width / 2f);
        float dy = (y - (height - 1) / 2f) / (height / 2f);
        float shade = 1 - alpha / 255f * Math.min(1, (dx * dx + dy * dy) / 2);
        for (int c = 0; c < 3; c++) {
            rgb[c] *= shade;
        }
    }
}
