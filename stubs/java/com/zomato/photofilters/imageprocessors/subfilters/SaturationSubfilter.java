/*
 * Stand-in for the photo-filter library, which no registry serves: moves every channel away from
 * the pixel's grey (luminance) by the saturation factor.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public void apply(float[] rgb, int x, int y, int width, int height) {
        float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        for (int c = 0; c < 3; c++) {
            rgb[c] = grey + (rgb[c] - grey) * level;
        }
    }
}
