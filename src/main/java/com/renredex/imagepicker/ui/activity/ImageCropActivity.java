/*
 * Has no layout: onCreate reads the path, crops the image, reports the result and finishes, all in
 * one pass.
 */
package com.renredex.imagepicker.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.landefen.utils.imagepicker.AndroidImagePicker;

/**
 * 裁剪 key_pic_path 指向的图片：取中间的正方形交给选图器的裁剪监听，然后关闭
 */
public class ImageCropActivity extends AppCompatActivity {

    public static final String KEY_PIC_PATH = "key_pic_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_PIC_PATH);
        // A missing or empty path skips cropping and takes the cancel branch, as does a null crop
        // result.
        Bitmap square = TextUtils.isEmpty(path) ? null : AndroidImagePicker.cropSquare(path, 0);
        if (square == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The listener hears of the crop before RESULT_OK is set and the activity closes.
        AndroidImagePicker.getInstance().notifyImageCropComplete(square, 1.0f);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
