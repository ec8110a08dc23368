/*
 * Stand-in for the photo-filter library, which no registry serves: one step of a Filter, done in
 * plain Java, so no native library is needed (under Robolectric, robolectric.properties
 * instruments Effect, which makes its System.loadLibrary call a no-op).
 */
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /**
     * Changes the red, green and blue values (0 to 255) of the pixel at x, y of a width by height
     * picture in place; Filter clamps them afterwards.
     */
    void apply(float[] rgb, int x, int y, int width, int height);
}
