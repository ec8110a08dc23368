/*
 * Stand-in for the photo-filter library, which no registry serves: tints by adding depth times
 * each colour factor (0 to 1) to its channel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubfilter implements SubFilter {
    private final float[] overlay;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        overlay = new float[] {depth * red, depth * green, depth * blue};
    }

    @Override
    public void apply(float[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] += overlay[c];
        }
    }
}
