package com.zomato.photofilters.geometry;

/**
 * Tone curves: a smooth curve (natural cubic spline) through control points sorted by x, as a
 * 256-entry lookup table. Levels before the first point and after the last keep those points'
 * outputs; every entry is clamped to 0..255.
 */
public class CurveUtils {

    public static int[] createLut(Point[] points) {
        int n = points.length;
        float[] second = secondDerivatives(points);
        int[] lut = new int[256];
        for (int level = 0; level < 256; level++) {
            float y;
            if (level <= points[0].x) {
                y = points[0].y;
            } else if (level >= points[n - 1].x) {
                y = points[n - 1].y;
            } else {
                int k = 0;
                while (level > points[k + 1].x) k++;
                float h = points[k + 1].x - points[k].x;
                float a = (points[k + 1].x - level) / h;
                float b = (level - points[k].x) / h;
                y = a * points[k].y + b * points[k + 1].y
                        + ((a * a * a - a) * second[k] + (b * b * b - b) * second[k + 1]) * h * h / 6f;
            }
            lut[level] = Math.max(0, Math.min(255, Math.round(y)));
        }
        return lut;
    }

    /** Second derivatives of the natural spline at each point (zero at both ends). */
    private static float[] secondDerivatives(Point[] points) {
        int n = points.length;
        float[] second = new float[n];
        float[] u = new float[n];
        for (int i = 1; i < n - 1; i++) {
            float sig = (points[i].x - points[i - 1].x) / (points[i + 1].x - points[i - 1].x);
            float p = sig * second[i - 1] + 2f;
            second[i] = (sig - 1f) / p;
            float d = (points[i + 1].y - points[i].y) / (points[i + 1].x - points[i].x)
                    - (points[i].y - points[i - 1].y) / (points[i].x - points[i - 1].x);
            u[i] = (6f * d / (points[i + 1].x - points[i - 1].x) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        return second;
    }
}
