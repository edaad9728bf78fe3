package com.landefen.utils.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.model.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片选择：从相册（或相机）选图，单选后裁剪，或多选后回调。
 * 选择界面是系统相册，结果由挂在当前 Activity 上的无界面 Fragment 接收。
 */
public class AndroidImagePicker {

    public static final int SELECT_MODE_SINGLE = 0;
    public static final int SELECT_MODE_MULTI = 1;

    private static final String PICKER_TAG = "AndroidImagePicker";
    private static final int REQUEST_PICK = 1431;

    private static volatile AndroidImagePicker mInstance;

    /** 当前是否为选图后裁剪 */
    public boolean cropMode;
    private int cropSize;
    private int selectMode = SELECT_MODE_MULTI;
    private int selectLimit = 9;
    private boolean shouldShowCamera;
    private boolean shouldShowPrivatePhoto;
    private String mCurrentPhotoPath;

    private final List<ImageItem> mSelectedImages = new ArrayList<>();
    private final List<OnImageCropCompleteListener> mCropListeners = new ArrayList<>();
    private OnImagePickCompleteListener mPickListener;

    public static AndroidImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (AndroidImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new AndroidImagePicker();
                }
            }
        }
        return mInstance;
    }

    /**
     * 选一张图，裁成边长 cropSize 的正方形后回调 listener；showCamera 为 true 时也可以拍照
     */
    public void pickAndCrop(Activity act, boolean showCamera, int cropSize, OnImageCropCompleteListener listener) {
        cropMode = true;
        this.cropSize = cropSize;
        selectMode = SELECT_MODE_SINGLE;
        selectLimit = 1;
        shouldShowCamera = showCamera;
        shouldShowPrivatePhoto = false;
        mCropListeners.clear();
        addOnImageCropCompleteListener(listener);
        start(act);
    }

    /**
     * 最多选 limit 张图，完成后回调 listener
     */
    public void pickMulti(Activity act, int limit, boolean showCamera, boolean showPrivatePhoto, OnImagePickCompleteListener listener) {
        cropMode = false;
        selectMode = limit > 1 ? SELECT_MODE_MULTI : SELECT_MODE_SINGLE;
        selectLimit = Math.max(limit, 1);
        shouldShowCamera = showCamera;
        shouldShowPrivatePhoto = showPrivatePhoto;
        mPickListener = listener;
        start(act);
    }

    private void start(Activity act) {
        clearSelectedImages();
        if (!(act instanceof FragmentActivity) || act.isFinishing()) return;
        FragmentManager manager = ((FragmentActivity) act).getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(PICKER_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        manager.beginTransaction().add(new PickerFragment(), PICKER_TAG).commitNowAllowingStateLoss();
    }

    Intent buildPickIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectMode == SELECT_MODE_MULTI);
        mCurrentPhotoPath = null;
        if (!shouldShowCamera) return pick;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = createImageSaveFile(context);
        mCurrentPhotoPath = photo.getAbsolutePath();
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo)
                : Uri.fromFile(photo);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(pick, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        return chooser;
    }

    private File createImageSaveFile(Context context) {
        File dir = Util.isStorageEnable()
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /**
     * 处理系统相册/相机返回的结果：相册返回 content Uri 时先复制到缓存目录，使每一项都是本地文件路径
     */
    void onPickResult(Context context, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && mCurrentPhotoPath != null && new File(mCurrentPhotoPath).length() > 0) {
            galleryAddPic(context, mCurrentPhotoPath);
            addSelectedImageItem(-1, new ImageItem(mCurrentPhotoPath, new File(mCurrentPhotoPath).getName(), System.currentTimeMillis(), "jpg"));
        }
        for (int i = 0; i < uris.size() && mSelectedImages.size() < selectLimit; i++) {
            String path = copyToCache(context, uris.get(i), i);
            if (path != null) {
                addSelectedImageItem(i, new ImageItem(path, new File(path).getName(), System.currentTimeMillis(), "jpg"));
            }
        }
        if (mSelectedImages.isEmpty()) return;
        if (cropMode) {
            Bitmap bitmap = cropSquare(mSelectedImages.get(0).path, cropSize);
            if (bitmap != null) {
                notifyImageCropComplete(bitmap, 1.0f);
            }
        } else {
            notifyOnImagePickComplete();
        }
    }

    private static String copyToCache(Context context, Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取图片中间的正方形，缩放到 size（size 不大于 0 时保持原大小）
     */
    public static Bitmap cropSquare(String path, int size) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return null;
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        if (size > 0 && side > size) {
            square = Bitmap.createScaledBitmap(square, size, size, true);
        }
        return square;
    }

    /** 拍照后通知相册扫描新图片 */
    public static void galleryAddPic(Context context, String path) {
        if (context == null || path == null) return;
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public boolean isShouldShowCamera() {
        return shouldShowCamera;
    }

    public boolean isShouldShowPrivatePhoto() {
        return shouldShowPrivatePhoto;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    public List<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public boolean isSelect(int position, ImageItem item) {
        return mSelectedImages.contains(item);
    }

    public void addSelectedImageItem(int position, ImageItem item) {
        if (!mSelectedImages.contains(item)) {
            mSelectedImages.add(item);
        }
    }

    public void deleteSelectedImageItem(int position, ImageItem item) {
        mSelectedImages.remove(item);
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }

    public void addOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        if (listener != null && !mCropListeners.contains(listener)) {
            mCropListeners.add(listener);
        }
    }

    public void removeOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        mCropListeners.remove(listener);
    }

    public void notifyImageCropComplete(Bitmap bmp, float ratio) {
        for (OnImageCropCompleteListener listener : new ArrayList<>(mCropListeners)) {
            listener.onImageCropComplete(bmp, ratio);
        }
    }

    /** 把已选的图片交给选择监听，之后清空已选 */
    public void notifyOnImagePickComplete() {
        if (mPickListener != null) {
            mPickListener.onImagePickComplete(new ArrayList<>(mSelectedImages), new ArrayList<>());
        }
        clearSelectedImages();
    }

    public interface OnImagePickCompleteListener {
        /**
         * items 是本地图片，remotePhotos 是选中的网络相片（私密相册）
         */
        void onImagePickComplete(List<ImageItem> items, List<Photo> remotePhotos);
    }

    public interface OnImageCropCompleteListener {
        /**
         * ratio 是裁剪结果的宽高比
         */
        void onImageCropComplete(Bitmap bmp, float ratio);
    }

    /**
     * 打开系统相册并接收结果，结束后把自己移除
     */
    public static class PickerFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(getInstance().buildPickIntent(requireContext()), REQUEST_PICK);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
                getInstance().onPickResult(requireContext(), data);
            }
            finish();
        }

        private void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
