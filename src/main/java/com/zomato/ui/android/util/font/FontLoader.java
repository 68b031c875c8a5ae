/*
 * Loads bundled font files from assets into Typeface objects and caches one per FontType for the
 * life of the process. Each lookup maps the type to an asset path, copies the asset into a
 * temporary file, builds the typeface from that file and deletes the file. Both lookups share one
 * synchronized cache, so a font loaded through either one is reused by the other. Any failure
 * falls back to Typeface.DEFAULT without caching, so the next call tries again.
 */
package com.zomato.ui.android.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class FontLoader {
   /**
    * Locked by both lookups while they check and fill it; only typefaces that were built are
    * stored.
    */
   public static final Hashtable<FontLoader.FontType, Typeface> typefaceCache = new Hashtable<>();

   public static String getFontFileName(FontLoader.FontType fontType) {
      // Any type without its own branch, null included, gets the book font, so the returned name
      // is never empty; Thin, for example, also maps to the book file.
      String fileName = "fonts/circular-book.ttf";
      if(fontType == FontLoader.FontType.Bold) {
         fileName = "fonts/circular-bold.ttf";
      } else if(fontType == FontLoader.FontType.Regular) {
         fileName = "fonts/circular-book.ttf";
      } else if(fontType == FontLoader.FontType.Semibold) {
         fileName = "fonts/circular-medium.ttf";
      } else if(fontType == FontLoader.FontType.Thin) {
         fileName = "fonts/circular-book.ttf";
      } else if(fontType == FontLoader.FontType.Test) {
         fileName = "NotoSansSymbols-Regular-Subsetted.ttf";
      } else if(fontType == FontLoader.FontType.IconFont) {
         fileName = "fonts/zombats-android.ttf";
      }

      return fileName;
   }

   @Deprecated
   public static Typeface getTypeface(Context ctx, FontLoader.FontType fontType) {
      if(fontType == null) {
         fontType = FontLoader.FontType.Regular;
      }
      // The check and the load run under one lock, so two threads asking for the same type build
      // it only once.
      synchronized(typefaceCache) {
         if(!typefaceCache.containsKey(fontType)) {
            try {
               String fontFileName = getFontFileName(fontType);
               if(TextUtils.isEmpty(fontFileName)) {
                  return Typeface.DEFAULT;
               }

               InputStream inputStream = ctx.getAssets().open(fontFileName);
               File tempFile = copyToTempFile(inputStream);
               if(tempFile == null) {
                  return Typeface.DEFAULT;
               }

               Typeface typeface = Typeface.createFromFile(tempFile);
               // The typeface has been created from the file by this point, so the temporary copy
               // is removed before caching.
               tempFile.delete();
               typefaceCache.put(fontType, typeface);
            } catch (Throwable e) {
               CrashlyticsLogger.logException(e);
               return Typeface.DEFAULT;
            }
         }

         return typefaceCache.get(fontType);
      }
   }

   /**
    * Same steps as the deprecated method, but assets are read through ResourceUtils, so no Context
    * is needed.
    */
   public static Typeface getTypefaceFromAssets(FontLoader.FontType fontType) {
      if(fontType == null) {
         fontType = FontLoader.FontType.Regular;
      }
      synchronized(typefaceCache) {
         if(!typefaceCache.containsKey(fontType)) {
            try {
               String fontFileName = getFontFileName(fontType);
               if(TextUtils.isEmpty(fontFileName)) {
                  return Typeface.DEFAULT;
               }

               InputStream inputStream = ResourceUtils.getAssets().open(fontFileName);
               File tempFile = copyToTempFile(inputStream);
               if(tempFile == null) {
                  return Typeface.DEFAULT;
               }

               Typeface typeface = Typeface.createFromFile(tempFile);
               tempFile.delete();
               typefaceCache.put(fontType, typeface);
            } catch (Throwable e) {
               CrashlyticsLogger.logException(e);
               return Typeface.DEFAULT;
            }
         }

         return typefaceCache.get(fontType);
      }
   }

   // Copies the asset stream to a temporary file so the typeface can be loaded from it
   private static File copyToTempFile(InputStream inputStream) {
      OutputStream byteToFile = null;
      try {
         // Every uncached load writes a new temp file named with the "font" prefix; the caller
         // deletes it once the typeface is created.
         File target = File.createTempFile("font", null);
         byteToFile = new FileOutputStream(target);
         // Copies in 1 KB chunks until read returns no more bytes.
         byte[] buffer = new byte[1024];

         int count;
         while((count = inputStream.read(buffer)) > 0) {
            byteToFile.write(buffer, 0, count);
         }

         byteToFile.close();
         inputStream.close();
         return target;
      } catch (Exception e) {
         CrashlyticsLogger.logException(e);
         return null;
      } finally {
         // Runs on both success and failure; on success both streams were already closed above,
         // and closeQuietly logs any IOException instead of throwing.
         closeQuietly(byteToFile);
         closeQuietly(inputStream);
      }
   }

   /**
    * Accepts null and logs an IOException rather than passing it on.
    */
   private static void closeQuietly(Closeable closeable) {
      if(closeable == null) {
         return;
      }
      try {
         closeable.close();
      } catch (IOException e) {
         CrashlyticsLogger.logException(e);
      }
   }

   /**
    * Keys for the cache and for getFontFileName; Regular and Thin share the book file.
    */
   public static enum FontType {
      Bold,
      Semibold,
      Regular,
      Thin,
      IconFont,
      Test;
   }
}
