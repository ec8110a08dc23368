/*
 * Stand-in for the photo-filter library, which no registry serves: stretches every channel away
 * from mid-grey by the contrast factor.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void apply(float[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = (rgb[c] - 128) * contrast + 128;
        }
    }
}
