/*
 * Static helpers around BitmapFactory: one decodes a stream into an RGB_565 bitmap, and the others
 * read only an image's width and height from a path, file or stream without allocating pixels.
 * Each bounds helper returns a two-element array ordered width, then height.
 */
package com.landefen.vika.chat.common.emoji;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {
    public BitmapDecoder() {
    }

    public static Bitmap decode(InputStream is) {
        Options options = new Options();
        // RGB_565 uses two bytes per pixel instead of four and drops alpha, halving the memory of
        // a large image.
        options.inPreferredConfig = Config.RGB_565;

        try {
            // Rewinds a stream that supports marks so it is decoded from its marked start; a
            // failed reset is only logged and decoding still goes ahead.
            if (is.markSupported()) {
                is.reset();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            return BitmapFactory.decodeStream(is, null, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int[] decodeBound(String path) {
        int width = 0;
        int height = 0;
        Options options = new Options();
        // Only outWidth and outHeight are filled; no bitmap is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
        return new int[]{width, height};
    }

    public static int[] decodeBound(File file) {
        int width = 0;
        int height = 0;
        FileInputStream is = null;

        try {
            is = new FileInputStream(file);
            return decodeBound(is);
        } catch (FileNotFoundException e) {
            // A missing file is logged and falls through to the {0, 0} result below.
            e.printStackTrace();
        } finally {
            // Closing happens after the stream overload has returned, so the stream is fully read
            // before it is closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return new int[]{width, height};
    }

    public static int[] decodeBound(InputStream is) {
        int width = 0;
        int height = 0;
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        width = options.outWidth;
        height = options.outHeight;
        return new int[]{width, height};
    }
}
