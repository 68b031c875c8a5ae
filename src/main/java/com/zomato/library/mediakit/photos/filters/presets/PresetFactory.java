package com.zomato.library.mediakit.photos.filters.presets;

import android.content.Context;

import com.zomato.photofilters.a.b_2;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.filters.a_2;
import com.zomato.photofilters.imageprocessors.filters.c_2;
import com.zomato.photofilters.imageprocessors.filters.d_2;
import com.zomato.photofilters.imageprocessors.filters.e_2;
import com.zomato.photofilters.imageprocessors.filters.f;

public class PresetFactory {

  /**
   * Returns a new Filter on every call, keyed by the id strings "1" to "17" and "Original". Ids
   * are case-sensitive, and a null id throws NullPointerException at the switch.
   */
  public static Filter buildPreset(String id, Context context) {
    // Creamos puntos para filtros simples
    b_2[] lineControlPoints = new b_2[] {
        new b_2(0, 0), new b_2(255, 255)
    };
    // Reassigned in each case. lineControlPoints runs from (0,0) to (255,255), and the same array
    // is often passed as several e_2 arguments. All coordinates stay within 0 to 255.
    b_2[] controlPoints1, controlPoints2, controlPoints3, controlPoints4;

    Filter filter;
    filter = new Filter();

    switch (id) {
      // Same steps as "12", except both changed curves start higher: (0,100) instead of (0,50),
      // and (0,42) instead of (0,20).
      case "13":
        controlPoints1 = new b_2[] {
            new b_2(0, 100), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 42), new b_2(255, 255)
        };

        filter.addSubFilter(
            new e_2(lineControlPoints, lineControlPoints, controlPoints2, controlPoints1));
        filter.addSubFilter(new a_2(10));
        filter.addSubFilter(new c_2(1.3f));
        // Context is only handed to f, so presets without an f step never use it.
        filter.addSubFilter(new f(context, 140));
        // This class shares the simple name b_2 with the imported point class, so it must stay
        // fully qualified.
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.3f, 0.3f, 0f));

        return filter;

      case "9":
        controlPoints1 = new b_2[] {
            new b_2(0, 50), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 0), new b_2(125, 100), new b_2(255, 255)
        };

        filter.addSubFilter(
            new e_2(controlPoints2, lineControlPoints, lineControlPoints, controlPoints1));
        filter.addSubFilter(new a_2(-10));
        filter.addSubFilter(new c_2(1.2f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.2f, 0.2f, 0f));

        return filter;

      case "16":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(174, 109), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 0), new b_2(70, 114), new b_2(157, 145),
            new b_2(255, 255)
        };
        controlPoints3 = new b_2[] {
            new b_2(0, 0), new b_2(45, 35), new b_2(240, 255)
        };
        controlPoints4 = new b_2[] {
            new b_2(0, 0), new b_2(113, 152), new b_2(255, 255)
        };

        // The second and third arguments both take controlPoints4, and the fourth is null.
        filter.addSubFilter(new e_2(controlPoints1, controlPoints4, controlPoints4, null));
        filter.addSubFilter(new a_2(40));
        filter.addSubFilter(new c_2(1.4f));
        filter.addSubFilter(new d_2(0.85f));

        return filter;

      case "14":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(73, 47), new b_2(177, 204),
            new b_2(255, 255)
        };

        // Only the first argument gets points; the other three are null.
        filter.addSubFilter(new e_2(controlPoints1, null, null, null));
        filter.addSubFilter(new f(context, 125));
        filter.addSubFilter(new a_2(15));
        filter.addSubFilter(new d_2(0.8f));

        return filter;

      case "11":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(107, 140), new b_2(255, 255)
        };

        filter.addSubFilter(
            new e_2(lineControlPoints, lineControlPoints, lineControlPoints, controlPoints1));
        filter.addSubFilter(new a_2(45));
        filter.addSubFilter(new f(context, 40));
        filter.addSubFilter(new d_2(0.95f));

        return filter;

      case "8":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(58, 55), new b_2(168, 190),
            new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 0), new b_2(65, 61), new b_2(176, 160),
            new b_2(255, 255)
        };

        // Here d_2 comes before e_2, unlike most presets, which open with e_2.
        filter.addSubFilter(new d_2(0.75f));
        filter.addSubFilter(new e_2(lineControlPoints, controlPoints1, controlPoints2, lineControlPoints));
        filter.addSubFilter(new a_2(18));
        filter.addSubFilter(new c_2(1.23f));

        return filter;

      case "10":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(80, 43), new b_2(149, 102),
            new b_2(201, 173), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 0), new b_2(125, 147), new b_2(177, 199),
            new b_2(213, 228), new b_2(255, 255)
        };
        controlPoints3 = new b_2[] {
            new b_2(0, 0), new b_2(57, 76), new b_2(103, 130),
            new b_2(167, 192), new b_2(211, 229), new b_2(255, 255)
        };
        controlPoints4 = new b_2[] {
            new b_2(0, 0), new b_2(38, 62), new b_2(75, 112),
            new b_2(116, 158), new b_2(171, 204), new b_2(212, 233),
            new b_2(255, 255)
        };

        filter.addSubFilter(new a_2(50));
        // a_2 precedes this step, and controlPoints3 fills both the third and fourth arguments.
        filter.addSubFilter(new e_2(controlPoints1, controlPoints2, controlPoints3, controlPoints3));

        return filter;

      case "4":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(118, 138), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 0), new b_2(120, 130), new b_2(255, 255)
        };

        filter.addSubFilter(
            new e_2(lineControlPoints, controlPoints1, controlPoints2, lineControlPoints));
        filter.addSubFilter(new a_2(10));
        filter.addSubFilter(new c_2(1.1f));
        filter.addSubFilter(new d_2(1.1f));

        return filter;

      case "15":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(135, 115), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 15), new b_2(245, 255)
        };
        controlPoints3 = new b_2[] {
            new b_2(0, 30), new b_2(255, 255)
        };

        // The first argument stays on lineControlPoints. controlPoints2 ends at (245,255), and
        // controlPoints3 starts at (0,30).
        filter.addSubFilter(new e_2(lineControlPoints, controlPoints1, controlPoints2, controlPoints3));
        filter.addSubFilter(new c_2(1.2f));
        filter.addSubFilter(new d_2(0.95f));
        filter.addSubFilter(new a_2(15));

        return filter;

      case "17":
        controlPoints1 = new b_2[] {
            new b_2(15, 0), new b_2(245, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(10, 0), new b_2(238, 255)
        };
        controlPoints3 = new b_2[] {
            new b_2(10, 0), new b_2(250, 255)
        };
        controlPoints4 = new b_2[] {
            new b_2(0, 30), new b_2(255, 235)
        };

        // This preset opens with the imageprocessors.a.b_2 step rather than e_2.
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.5f, 0.3f, 0f));
        // The arrays go in the order 1, 4, 3, 2, not by number; keep that order when renaming
        // them.
        filter.addSubFilter(new e_2(controlPoints1, controlPoints4, controlPoints3, controlPoints2));
        filter.addSubFilter(new a_2(15));
        filter.addSubFilter(new c_2(1.2f));
        filter.addSubFilter(new d_2(0.7f));
        filter.addSubFilter(new f(context, 80));

        return filter;

      // Same steps as "13", but with lower starting points.
      case "12":
        controlPoints1 = new b_2[] {
            new b_2(0, 50), new b_2(255, 255)
        };
        controlPoints2 = new b_2[] {
            new b_2(0, 20), new b_2(255, 255)
        };

        filter.addSubFilter(
            new e_2(lineControlPoints, lineControlPoints, controlPoints2, controlPoints1));
        filter.addSubFilter(new a_2(10));
        filter.addSubFilter(new c_2(1.3f));
        filter.addSubFilter(new f(context, 140));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.3f, 0.3f, 0f));

        return filter;

      case "2":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(114, 124), new b_2(255, 255)
        };

        filter.addSubFilter(new a_2(20));
        filter.addSubFilter(new e_2(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new c_2(1.2f));
        filter.addSubFilter(new d_2(0.95f));

        return filter;

      case "7":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(114, 130), new b_2(255, 255)
        };

        filter.addSubFilter(new a_2(13));
        // Compared with "2", the middle point rises to (114,130), and c_2(1.5f) plus f replace
        // d_2.
        filter.addSubFilter(new e_2(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new c_2(1.5f));
        filter.addSubFilter(new f(context, 130));

        return filter;

      case "3":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(59, 47), new b_2(204, 189),
            new b_2(255, 255)
        };

        filter.addSubFilter(new e_2(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new d_2(1.3f));
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.0f, 0f, 0.2f));

        return filter;

      case "1":
        controlPoints1 = new b_2[] {
            new b_2(0, 0), new b_2(135, 140), new b_2(255, 255)
        };

        filter.addSubFilter(new e_2(controlPoints1, lineControlPoints, lineControlPoints, lineControlPoints));
        filter.addSubFilter(new a_2(15));
        filter.addSubFilter(new c_2(1.2f));
        filter.addSubFilter(new d_2(1.1f));
        // Ends with the same imageprocessors.a.b_2(100, 0, 0, 0.2f) step as "3".
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(100, 0.0f, 0f, 0.2f));

        return filter;

      case "6":
        // Both "6" and "5" open with a_2(-20). "6" adds only c_2(1.2f).
        filter.addSubFilter(new a_2(-20));
        filter.addSubFilter(new c_2(1.2f));

        return filter;

      case "5":
        filter.addSubFilter(new a_2(-20));
        // The only first argument of 110; every other preset passes 100 here.
        filter.addSubFilter(new com.zomato.photofilters.imageprocessors.a.b_2(110, 0.0f, 0f, 0.2f));
        filter.addSubFilter(new d_2(1.4f));
        filter.addSubFilter(new f(context, 68));

        return filter;

      case "Original":
        // A Filter with no sub-filters, unlike an unknown id.
        return filter;

      default:
        // Unknown ids give null, not an empty Filter, so callers must check for it.
        return null;
    }
  }
}
