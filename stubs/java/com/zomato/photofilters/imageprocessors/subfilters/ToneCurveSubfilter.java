/*
 * Stand-in for the photo-filter library, which no registry serves: maps channels through curves
 * drawn straight from knot to knot (knots sorted by x); the rgb curve applies to all three
 * channels, then each channel's own curve, and a null curve leaves its channels as they are.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubfilter implements SubFilter {
    private final Point[] rgbKnots;
    private final Point[][] channelKnots;

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        this.rgbKnots = rgbKnots;
        this.channelKnots = new Point[][] {redKnots, greenKnots, blueKnots};
    }

    @Override
    public void apply(float[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = curve(channelKnots[c], curve(rgbKnots, rgb[c]));
        }
    }

    private static float curve(Point[] knots, float value) {
        if (knots == null) {
            return value;
        }
        if (value <= knots[0].x) {
            return knots[0].y;
        }
        for (int i = 1; i < knots.length; i++) {
            if (value <= knots[i].x) {
                Point a = knots[i - 1];
                Point b = knots[i];
                return a.y + (value - a.x) * (b.y - a.y) / (b.x - a.x);
            }
        }
        return knots[knots.length - 1].y;
    }
}
