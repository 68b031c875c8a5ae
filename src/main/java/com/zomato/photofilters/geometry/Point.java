package com.zomato.photofilters.geometry;

/**
 * A control point of a tone curve: input level x, output level y (both 0..255).
 */
public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
