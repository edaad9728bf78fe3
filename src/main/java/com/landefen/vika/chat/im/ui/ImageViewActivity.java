/*
 * Shows a full-screen preview of a cached image named by the "filename" intent extra, and closes
 * on a tap of the root layout. getImage first reads only the image bounds and derives a
 * power-of-two sample size against half the screen. It then decodes the scaled bitmap and rotates
 * it by its EXIF orientation. When the file cannot be decoded, a toast is shown and the view stays
 * empty.
 */
package com.landefen.vika.chat.im.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.landefen.utils.FileUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;

import java.io.File;
import java.io.IOException;

public class ImageViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String filename = getIntent().getStringExtra("filename");
        ImageView image = (ImageView) findViewById(R.id.image);
        // The path is the image cache directory joined with the file name by the platform
        // separator.
        String imagePath = FileUtils.INSTANCE.getImageCacheDir() + File.separator + filename;
        Bitmap imageBitmap = getImage(imagePath);

        if (imageBitmap != null) {
            image.setImageBitmap(imageBitmap);
        }
    }

    private Bitmap getImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and loads no
        // pixels.
        BitmapFactory.decodeFile(imagePath, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Estimate appropriate maximum image size

        int maxHeight = 0;
        int maxWidth = 0;

        // Landscape images are fitted to half the screen width and all others to half the height,
        // keeping the aspect ratio. Example: a 4000x3000 image on a 1080 px wide screen gives
        // maxWidth 540 and maxHeight 540*3000/4000 = 405.
        if (imageWidth > imageHeight) {
            maxWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
            maxHeight = maxWidth * imageHeight / imageWidth;
        } else {
            maxHeight = getWindowManager().getDefaultDisplay().getHeight() / 2;
            // Integer division by imageHeight; if the bounds pass failed both sizes are 0, the
            // else branch runs and the width is left at 0.
            maxWidth = imageHeight > 0 ? maxHeight * imageWidth / imageHeight : 0;
        }

        int scale = 1;

        // Continuing that example, the halves are 2000 and 1500. The loop doubles scale to 2
        // (2000>540, 1500>405), then to 4 (1000>540, 750>405), and stops because 500<=540. The
        // decode is therefore about 1000x750.
        if (imageHeight > maxHeight || imageWidth > maxWidth) {
            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / scale) > maxHeight
                    && (halfWidth / scale) > maxWidth) {
                scale *= 2;
            }
        }

        try {
            // The same options object is reused, now with decoding turned on and the sample size
            // set.
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;

            Matrix m = new Matrix();
            Bitmap sbm = BitmapFactory.decodeFile(imagePath, options);

            if (sbm == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();

                return null;
            } else {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing orientation tag reads as normal.
                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // Only the 90 and 180 degree orientations are corrected. Mirrored and 270 degree
                // values fall to default and are shown unrotated.
                switch (rotation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        m.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        m.postRotate(180);
                        break;
                    default:
                        break;
                }

                // Filtering is enabled so the rotated copy is smoothed.
                return Bitmap.createBitmap(sbm, 0, 0, sbm.getWidth(), sbm.getHeight(), m, true);
            }
        } catch (IOException e) {
        }

        // Reached when reading the EXIF data throws an IOException.
        return null;
    }
}
