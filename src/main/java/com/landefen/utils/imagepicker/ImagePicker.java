/*
 * Launches the system camera to capture a photo into a new file and remembers that file's path.
 * takePicture checks that a camera activity exists, gets a timestamped JPEG location from
 * createImageSaveFile, passes it as the capture output, and starts the activity for a result. The
 * caller reads the path later from getCurrentPhotoPath. Because the path lives in a process-wide
 * singleton, it always reflects the most recent takePicture call.
 */
package com.landefen.utils.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker {
    /**
     * Set by createImageSaveFile before the camera starts; null until the first takePicture call
     * that finds a camera.
     */
    private String mCurrentPhotoPath;
//单例模式
    private static ImagePicker mInstance;
    private static final String TAG = ImagePicker.class.getSimpleName();

    public static ImagePicker getInstance(){
        if (mInstance==null){
            // Checks again inside the lock so that concurrent first calls create only one
            // instance.
            synchronized (ImagePicker.class){
                if (mInstance==null){
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

//调用系统相机
    public void takePicture(Activity activity, int requestCode){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            photoFile = createImageSaveFile(activity);
            // Continue only if the File was successfully created
            if (photoFile != null) {
                //如果app的targetSdkVersion >=24, 则不能使用Uri.fromFile()
                //必须通过FileProvider来使用Content Uri, 不能再使用"file://"的格式共享
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // The authority must match a FileProvider declared for this package with the
                    // ".fileprovider" suffix, or getUriForFile throws.
                    Uri contentUri = FileProvider.getUriForFile(activity,
                            activity.getPackageName()+".fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                }
            }
            // The result arrives in the activity's onActivityResult under requestCode; because
            // EXTRA_OUTPUT is set, the camera writes the image to the file instead of returning it
            // in the intent.
            activity.startActivityForResult(takePictureIntent, requestCode);
        }
    }

    /** 获取图片保存地址 */
    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    /**
     * Uses the public Pictures directory when Util reports storage as available, otherwise the app
     * cache directory. The name has one-second resolution (IMG_yyyyMMdd_HHmmss.jpg), so two
     * captures in the same second share a name. Only the File object is built here; nothing is
     * written to disk.
     */
    private File createImageSaveFile(Context context) {
        // 判断外存是否可用
        boolean externalStorageEnable = Util.isStorageEnable();
        File savePath;
        // 获得存储目录路径
        if (externalStorageEnable) {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // 创建目录
            if (!savePath.exists()) {
                savePath.mkdirs();
            }
        } else {
            savePath = context.getCacheDir();
        }
        // 照片命名
        String picName = "IMG_"
                + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        // 创建照片文件
        File file = new File(savePath, picName + ".jpg");
        // 保存照片路径
        mCurrentPhotoPath = file.getAbsolutePath();
        Log.i(TAG,"=====camera path:"+mCurrentPhotoPath);
        return file;
    }
}
