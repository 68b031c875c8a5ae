/*
 * Maps each pixel through tone curves, one for each color channel plus a master curve. On the
 * first apply, the control points are sorted by x and turned into lookup tables, and the four
 * tables are handed to the curves filter. Later calls to apply reuse the cached tables.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.geometry.CurveUtils;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.ImageFilters;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

public class CurveProcessor implements ImageProcessor {

    private Point[] redPoints;
    private Point[] greenPoints;
    private Point[] bluePoints;
    private Point[] masterPoints;

    private int[] redLut;
    private int[] greenLut;
    private int[] blueLut;
    private int[] masterLut;
    private static String label= "";

    @Override
    public Object getParameter() {
        return getLabel();
    }

    public CurveProcessor(
            Point[] redPoints,
            Point[] greenPoints,
            Point[] bluePoints,
            Point[] masterPoints
    ) {
        // A missing curve becomes a straight line from (0,0) to (255,255). Every null channel
        // shares this same array, which is harmless because sortPoints leaves points that are
        // already sorted untouched.
        Point[] identityCurve = {
                new Point(0.0f, 0.0f),
                new Point(255.0f, 255.0f)
        };

        if (redPoints == null) {
            this.redPoints = identityCurve;
        } else {
            this.redPoints = redPoints;
        }

        if (greenPoints == null) {
            this.greenPoints = identityCurve;
        } else {
            this.greenPoints = greenPoints;
        }

        if (bluePoints == null) {
            this.bluePoints = identityCurve;
        } else {
            this.bluePoints = bluePoints;
        }

        if (masterPoints == null) {
            this.masterPoints = identityCurve;
        } else {
            this.masterPoints = masterPoints;
        }
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // Points are put in x order before any table is built from them.
        redPoints = sortPoints(redPoints);
        greenPoints = sortPoints(greenPoints);
        bluePoints = sortPoints(bluePoints);
        masterPoints = sortPoints(masterPoints);

        // Each table is built only once, so changes made to the point arrays after the first apply
        // are not seen.
        if (redLut == null) {
            redLut = CurveUtils.createLut(redPoints);
        }

        if (greenLut == null) {
            greenLut = CurveUtils.createLut(greenPoints);
        }

        if (blueLut == null) {
            blueLut = CurveUtils.createLut(bluePoints);
        }

        if (masterLut == null) {
            masterLut = CurveUtils.createLut(masterPoints);
        }

        return ImageFilters.curves(redLut, greenLut, blueLut, masterLut, source);
    }

    /**
     * Sorts in place and mutates the caller's points. The x and y of each point are swapped
     * together. For n points it makes n-1 passes.
     */
    public Point[] sortPoints(Point[] points) {
        // A null array is passed back as null rather than sorted.
        if (points == null) {
            return null;
        }
        for (int i = 0; i < points.length - 1; i++) {
            for (int j = 0; j <= points.length - 2; j++) {
                // The strict comparison keeps points with equal x in their given order. Example
                // with x values 255, 0, 128: the first pass swaps to 0, 255, 128 and then to 0,
                // 128, 255, and the second pass finds nothing to swap.
                if (points[j].x > points[j + 1].x) {
                    float tempx = points[j].x;
                    points[j].x = points[j + 1].x;
                    points[j + 1].x = tempx;
                    float tempy = points[j].y;
                    points[j].y = points[j + 1].y;
                    points[j + 1].y = tempy;
                }
            }
        }

        return points;
    }

    public String getLabel() {
        return label;
    }

}
