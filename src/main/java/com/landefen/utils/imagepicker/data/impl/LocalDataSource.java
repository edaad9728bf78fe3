package com.landefen.utils.imagepicker.data.impl;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.ImageSet;
import com.landefen.utils.imagepicker.bean.VideoItem;
import com.landefen.utils.imagepicker.data.DataSource;
import com.landefen.utils.imagepicker.data.OnImagesLoadedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取本地图片或视频，在后台线程查询，在主线程回调
 */
public class LocalDataSource implements DataSource {

    /** from 的取值：读图片 */
    public static final int FROM_IMAGE = 0;
    /** from 的取值：读视频 */
    public static final int FROM_VIDEO = 1;

    private final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalDataSource(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * from 为 FROM_VIDEO 时回调 onVideoLoaded（新的在前），否则回调 onImagesLoaded：
     * 第一个 ImageSet 是全部图片，其后按所在文件夹分组
     */
    @Override
    public void provideMediaItems(OnImagesLoadedListener loadedListener, int from) {
        new Thread(() -> {
            if (from == FROM_VIDEO) {
                List<ImageItem> videos = queryVideos();
                mainHandler.post(() -> loadedListener.onVideoLoaded(videos));
            } else {
                List<ImageSet> sets = queryImageSets();
                mainHandler.post(() -> loadedListener.onImagesLoaded(sets));
            }
        }).start();
    }

    private List<ImageItem> queryVideos() {
        List<ImageItem> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    private List<ImageSet> queryImageSets() {
        List<ImageItem> all = new ArrayList<>();
        Map<String, ImageSet> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                ImageItem item = new ImageItem(path, cursor.getString(1), cursor.getLong(2), cursor.getString(3));
                all.add(item);
                File dir = new File(path).getParentFile();
                if (dir == null) continue;
                ImageSet set = folders.get(dir.getAbsolutePath());
                if (set == null) {
                    set = newSet(dir.getName(), dir.getAbsolutePath(), item);
                    folders.put(dir.getAbsolutePath(), set);
                }
                set.imageItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ImageSet> sets = new ArrayList<>();
        ImageSet allSet = newSet("all", "/", all.isEmpty() ? null : all.get(0));
        allSet.imageItems = all;
        sets.add(allSet);
        sets.addAll(folders.values());
        return sets;
    }

    private static ImageSet newSet(String name, String path, ImageItem cover) {
        ImageSet set = new ImageSet();
        set.name = name;
        set.path = path;
        set.cover = cover;
        set.imageItems = new ArrayList<>();
        return set;
    }
}
