package com.zomato.library.mediakit.photos.photos.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bean used to hold an image (or rather its bitmap) along with its degree of rotation
 */
public class RotatableBitmap {

  /**
   * Original image
   */
  private Bitmap bitmap;

  /**
   * Rotation angle
   */
  private int rotation;

  public RotatableBitmap(Bitmap bitmap, int rotation) {
    this.bitmap = bitmap;
    // Java's % keeps the sign, so -90 stays -90 and 450 becomes 90. setRotation stores its value
    // as given.
    this.rotation = rotation % 360;
  }

  public int getRotation() {
    return rotation;
  }

  public void setRotation(int degrees) {
    this.rotation = degrees;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /**
   * Creates a matrix that rotates the bitmap, pivoting at the midpoint of the bitmap
   */
  public Matrix createMatrix() {
    final Matrix matrix = new Matrix();
    // With no bitmap or zero rotation the identity matrix is returned.
    if (bitmap != null && getRotation() != 0) {
      // Move the centre to the origin, rotate, then move to the centre of the rotated bounds. For
      // example, 100x50 at 90 degrees ends inside a 50x100 box.
      matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
      matrix.postRotate(getRotation());
      matrix.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
    }
    return matrix;
  }

  public int getRotatedWidth() {
    if (bitmap == null) {
      return 0;
    }
    return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
  }

  public int getRotatedHeight() {
    if (bitmap == null) {
      return 0;
    }
    return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
  }

  public boolean isSideways() {
    // Odd multiples of 90 (90, 270, -90) swap width and height. 180 and 45 do not.
    return (rotation / 90) % 2 != 0;
  }

}
