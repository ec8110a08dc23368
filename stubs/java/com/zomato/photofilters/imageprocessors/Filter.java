/*
 * Stand-in for the photo-filter library, which no registry serves: runs its subfilters in order
 * over every pixel of a copy of the picture, keeping each pixel's alpha.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Filter {
    private final ArrayList<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * A null bitmap throws here, while the library's processFilter returns it unchanged as null.
     */
    public Bitmap processFilter(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            rgb[0] = (pixel >> 16) & 255;
            rgb[1] = (pixel >> 8) & 255;
            rgb[2] = pixel & 255;
            for (SubFilter subFilter : subFilters) {
                subFilter.apply(rgb, i % width, i / width, width, height);
            }
            pixels[i] = (pixel & 0xff000000) | clamp(rgb[0]) << 16 | clamp(rgb[1]) << 8 | clamp(rgb[2]);
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
