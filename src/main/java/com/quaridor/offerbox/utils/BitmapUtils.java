/*
 * Shrinks and re-encodes photos. compressImage decodes a file at a power-of-two reduced size
 * through decodeSampledBitmap, turns it upright from its EXIF orientation through rotateIfNeeded
 * and rotateBitmap, and writes it as a JPEG at quality 70.
 */
package com.quaridor.offerbox.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    public static void compressImage(String source, String dest, int maxSize) throws Exception {
        // The whole image is decoded into memory before the destination is touched, so source and
        // dest may be the same path and the file is rewritten in place.
        Bitmap bm = decodeSampledBitmap(source, maxSize);
        Bitmap rotatedBitmap = rotateIfNeeded(source, bm);
        try {
            File file = new File(dest);
            if (file.exists()) {
                file.delete();
            }
            OutputStream out = new FileOutputStream(file);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
        } finally {
            if (bm != null) {
                bm.recycle();

            }
            if (rotatedBitmap != null) {
                rotatedBitmap.recycle();
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int requestedSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > requestedSize || width > requestedSize) {
            double ratio = (double) requestedSize / Math.max(height, width);
            // Picks the smallest power of two that brings the longer side to requestedSize or
            // less. For a 4000x3000 image and requestedSize 1280, ratio is 0.32, log base 0.5 of
            // 0.32 is about 1.64, ceil gives 2, so inSampleSize is 4 and the decode is 1000x750.
            inSampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(ratio) / Math.log(0.5)));
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, o);
    }

    public static Bitmap rotateIfNeeded(String source, Bitmap bm) {
        ExifInterface ei;
        try {
            ei = new ExifInterface(source);
        } catch (IOException e) {
            return bm;
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three pure rotations are handled; normal, flipped or unknown orientations
        // return the bitmap unchanged, as does an unreadable EXIF header.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bm = rotateBitmap(bm, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bm = rotateBitmap(bm, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bm = rotateBitmap(bm, 270);
                break;
        }
        return bm;
    }

    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap and leaves the source for the caller to recycle.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

}
