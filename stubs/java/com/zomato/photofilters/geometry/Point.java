/*
 * Stand-in for the photo-filter library's curve knot, which no registry serves.
 */
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
