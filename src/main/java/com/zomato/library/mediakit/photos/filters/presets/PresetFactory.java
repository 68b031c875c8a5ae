/*
 * Turns a preset id into a Filter that chains image processors. Each case fills a fresh Filter
 * with curve, brightness, exposure, saturation, colour-adjust and vignette steps in a fixed order
 * for that preset. Ids "1" through "17" each get their own chain, "Original" gets an empty Filter,
 * and any other id returns null. The Context only matters for presets that include a vignette
 * step.
 */
package com.zomato.library.mediakit.photos.filters.presets;

import android.content.Context;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.filters.BrightnessProcessor;
import com.zomato.photofilters.imageprocessors.filters.ColorAdjustProcessor;
import com.zomato.photofilters.imageprocessors.filters.CurveProcessor;
import com.zomato.photofilters.imageprocessors.filters.ExposureProcessor;
import com.zomato.photofilters.imageprocessors.filters.SaturationProcessor;
import com.zomato.photofilters.imageprocessors.filters.VignetteProcessor;

public class PresetFactory {

  /**
   * A switch on a String calls id.hashCode(), so a null id throws NullPointerException. Matching
   * is exact and case-sensitive, so "original" returns null.
   */
  public static Filter buildPreset(String id, Context context) {
    // Creamos puntos para filtros simples
    Point[] lineControlPoints = new Point[] {
        new Point(0, 0), new Point(255, 255)
    };
    // Reassigned in each case. lineControlPoints runs from (0,0) to (255,255), and the same array
    // is often passed as several CurveProcessor arguments. All coordinates stay within 0 to 255.
    Point[] controlPoints1, controlPoints2, controlPoints3, controlPoints4;

    Filter filter;
    // A new Filter is made on every call, so no two callers share one.
    filter = new Filter();

    switch (id) {
      // "13" shares every step and value with "12" except the third and fourth curve arrays. Here
      // they start higher: (0,42) and (0,100), where "12" uses (0,20) and (0,50).
      case "13":
        controlPoints1 = new Point[] {
            new Point(0, 100), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 42), new Point(255, 255)
        };

        filter.addSubFilter(
            new CurveProcessor(lineControlPoints, lineControlPoints, controlPoints2, controlPoints1));
        filter.addSubFilter(new BrightnessProcessor(10));
        filter.addSubFilter(new ExposureProcessor(1.3f));
        // Context is only handed to VignetteProcessor, so presets without that step never use it.
        filter.addSubFilter(new VignetteProcessor(context, 140));
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.3f, 0.3f, 0f));

        return filter;

      // One of three presets with negative brightness, along with "6" and "5", and the only one at
      // -10.
      case "9":
        controlPoints1 = new Point[] {
            new Point(0, 50), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 0), new Point(125, 100), new Point(255, 255)
        };

        // The first curve array bends through (125,100), below the straight line's (125,125),
        // while the fourth starts at (0,50).
        filter.addSubFilter(
            new CurveProcessor(controlPoints2, lineControlPoints, lineControlPoints, controlPoints1));
        filter.addSubFilter(new BrightnessProcessor(-10));
        filter.addSubFilter(new ExposureProcessor(1.2f));
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.2f, 0.2f, 0f));

        return filter;

      case "16":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(174, 109), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 0), new Point(70, 114), new Point(157, 145),
            new Point(255, 255)
        };
        controlPoints3 = new Point[] {
            new Point(0, 0), new Point(45, 35), new Point(240, 255)
        };
        controlPoints4 = new Point[] {
            new Point(0, 0), new Point(113, 152), new Point(255, 255)
        };

        // controlPoints4 fills both middle positions and the fourth is null. "14" also passes
        // null, for its last three positions.
        filter.addSubFilter(new CurveProcessor(controlPoints1, controlPoints4, controlPoints4, null));
        filter.addSubFilter(new BrightnessProcessor(40));
        // Exposure 1.4f here is exceeded only by the 1.5f of "7".
        filter.addSubFilter(new ExposureProcessor(1.4f));
        filter.addSubFilter(new SaturationProcessor(0.85f));

        return filter;

      // Runs the vignette second, before brightness and saturation. Every other vignette preset
      // places it third or later.
      case "14":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(73, 47), new Point(177, 204),
            new Point(255, 255)
        };

        filter.addSubFilter(new CurveProcessor(controlPoints1, null, null, null));
        filter.addSubFilter(new VignetteProcessor(context, 125));
        filter.addSubFilter(new BrightnessProcessor(15));
        filter.addSubFilter(new SaturationProcessor(0.8f));

        return filter;

      // Only the fourth curve argument leaves the straight line, bending through (107,140).
      // Brightness 45 is second only to the 50 of "10", and a vignette strength of 40 is the
      // lowest any preset passes.
      case "11":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(107, 140), new Point(255, 255)
        };

        filter.addSubFilter(
            new CurveProcessor(lineControlPoints, lineControlPoints, lineControlPoints, controlPoints1));
        filter.addSubFilter(new BrightnessProcessor(45));
        filter.addSubFilter(new VignetteProcessor(context, 40));
        filter.addSubFilter(new SaturationProcessor(0.95f));

        return filter;

      // controlPoints1 dips at (58,55) and then rises above the straight line at (168,190). Both
      // inner points of controlPoints2 lie below the line.
      case "8":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(58, 55), new Point(168, 190),
            new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 0), new Point(65, 61), new Point(176, 160),
            new Point(255, 255)
        };

        // Here SaturationProcessor comes before CurveProcessor, unlike most presets, which open with CurveProcessor.
        filter.addSubFilter(new SaturationProcessor(0.75f));
        filter.addSubFilter(new CurveProcessor(lineControlPoints, controlPoints1, controlPoints2, lineControlPoints));
        filter.addSubFilter(new BrightnessProcessor(18));
        filter.addSubFilter(new ExposureProcessor(1.23f));

        return filter;

      // These five- to seven-point curves are the most detailed in the factory. Every other curve
      // has at most four points.
      case "10":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(80, 43), new Point(149, 102),
            new Point(201, 173), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 0), new Point(125, 147), new Point(177, 199),
            new Point(213, 228), new Point(255, 255)
        };
        controlPoints3 = new Point[] {
            new Point(0, 0), new Point(57, 76), new Point(103, 130),
            new Point(167, 192), new Point(211, 229), new Point(255, 255)
        };
        controlPoints4 = new Point[] {
            new Point(0, 0), new Point(38, 62), new Point(75, 112),
            new Point(116, 158), new Point(171, 204), new Point(212, 233),
            new Point(255, 255)
        };

        // Brightness 50 is the largest value any preset passes.
        filter.addSubFilter(new BrightnessProcessor(50));
        // BrightnessProcessor precedes this step, and controlPoints3 fills both the third and fourth arguments.
        filter.addSubFilter(new CurveProcessor(controlPoints1, controlPoints2, controlPoints3, controlPoints3));

        return filter;

      // The two middle arrays bend up only slightly: (118,138) and (120,130), against the straight
      // line's (118,118) and (120,120).
      case "4":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(118, 138), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 0), new Point(120, 130), new Point(255, 255)
        };

        filter.addSubFilter(
            new CurveProcessor(lineControlPoints, controlPoints1, controlPoints2, lineControlPoints));
        filter.addSubFilter(new BrightnessProcessor(10));
        filter.addSubFilter(new ExposureProcessor(1.1f));
        filter.addSubFilter(new SaturationProcessor(1.1f));

        return filter;

      // controlPoints2 ends at (245,255) instead of (255,255), so it reaches the top value before
      // the right edge. Brightness is the last step here rather than following the curve.
      case "15":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(135, 115), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 15), new Point(245, 255)
        };
        controlPoints3 = new Point[] {
            new Point(0, 30), new Point(255, 255)
        };

        filter.addSubFilter(new CurveProcessor(lineControlPoints, controlPoints1, controlPoints2, controlPoints3));
        filter.addSubFilter(new ExposureProcessor(1.2f));
        filter.addSubFilter(new SaturationProcessor(0.95f));
        filter.addSubFilter(new BrightnessProcessor(15));

        return filter;

      // The only preset that uses all six processor types, with the vignette (80) as its last
      // step.
      case "17":
        // Each array here except controlPoints4 starts above x=0. controlPoints4 ends at
        // (255,235), the only curve in the factory whose last point sits below 255.
        controlPoints1 = new Point[] {
            new Point(15, 0), new Point(245, 255)
        };
        controlPoints2 = new Point[] {
            new Point(10, 0), new Point(238, 255)
        };
        controlPoints3 = new Point[] {
            new Point(10, 0), new Point(250, 255)
        };
        controlPoints4 = new Point[] {
            new Point(0, 30), new Point(255, 235)
        };

        // This preset opens with the ColorAdjustProcessor step rather than CurveProcessor.
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.5f, 0.3f, 0f));
        filter.addSubFilter(new CurveProcessor(controlPoints1, controlPoints4, controlPoints3, controlPoints2));
        filter.addSubFilter(new BrightnessProcessor(15));
        filter.addSubFilter(new ExposureProcessor(1.2f));
        filter.addSubFilter(new SaturationProcessor(0.7f));
        filter.addSubFilter(new VignetteProcessor(context, 80));

        return filter;

      case "12":
        controlPoints1 = new Point[] {
            new Point(0, 50), new Point(255, 255)
        };
        controlPoints2 = new Point[] {
            new Point(0, 20), new Point(255, 255)
        };

        filter.addSubFilter(
            new CurveProcessor(lineControlPoints, lineControlPoints, controlPoints2, controlPoints1));
        filter.addSubFilter(new BrightnessProcessor(10));
        filter.addSubFilter(new ExposureProcessor(1.3f));
        filter.addSubFilter(new VignetteProcessor(context, 140));
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.3f, 0.3f, 0f));

        return filter;

      // As in "7" and "10", brightness runs before the curve here.
      case "2":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(114, 124), new Point(255, 255)
        };

        filter.addSubFilter(new BrightnessProcessor(20));
        filter.addSubFilter(new CurveProcessor(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new ExposureProcessor(1.2f));
        filter.addSubFilter(new SaturationProcessor(0.95f));

        return filter;

      case "7":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(114, 130), new Point(255, 255)
        };

        filter.addSubFilter(new BrightnessProcessor(13));
        // Compared with "2", the middle point rises to (114,130), and ExposureProcessor(1.5f) plus VignetteProcessor replace
        // SaturationProcessor.
        filter.addSubFilter(new CurveProcessor(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new ExposureProcessor(1.5f));
        filter.addSubFilter(new VignetteProcessor(context, 130));

        return filter;

      // The only curve preset with neither a brightness nor an exposure step.
      case "3":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(59, 47), new Point(204, 189),
            new Point(255, 255)
        };

        filter.addSubFilter(new CurveProcessor(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new SaturationProcessor(1.3f));
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.0f, 0f, 0.2f));

        return filter;

      // The first curve array passes (135,140), just 5 above the straight line's (135,135).
      case "1":
        controlPoints1 = new Point[] {
            new Point(0, 0), new Point(135, 140), new Point(255, 255)
        };

        filter.addSubFilter(new CurveProcessor(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new BrightnessProcessor(15));
        filter.addSubFilter(new ExposureProcessor(1.2f));
        filter.addSubFilter(new SaturationProcessor(1.1f));
        // Ends with the same ColorAdjustProcessor(100, 0, 0, 0.2f) step as "3".
        filter.addSubFilter(new ColorAdjustProcessor(100, 0.0f, 0f, 0.2f));

        return filter;

      case "6":
        // Both "6" and "5" open with BrightnessProcessor(-20). "6" adds only ExposureProcessor(1.2f).
        filter.addSubFilter(new BrightnessProcessor(-20));
        filter.addSubFilter(new ExposureProcessor(1.2f));

        return filter;

      // Passes 110 as the first ColorAdjustProcessor argument, where every other preset passes
      // 100. It also has the highest saturation factor, 1.4f.
      case "5":
        filter.addSubFilter(new BrightnessProcessor(-20));
        filter.addSubFilter(new ColorAdjustProcessor(110, 0.0f, 0f, 0.2f));
        filter.addSubFilter(new SaturationProcessor(1.4f));
        filter.addSubFilter(new VignetteProcessor(context, 68));

        return filter;

      // Returns the Filter with no sub filters, so the unedited choice still yields a non-null
      // Filter, unlike an unknown id.
      case "Original":
        return filter;

      default:
        // Callers must handle null here, and the Filter built above is dropped. Among known ids,
        // only "13", "14", "11", "17", "12", "7" and "5" read the context.
        return null;
    }
  }
}
