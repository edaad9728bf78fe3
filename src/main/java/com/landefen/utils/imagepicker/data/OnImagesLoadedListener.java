/*
 * Receives loaded media: images grouped into folder sets, and videos as a flat list of items.
 */
package com.landefen.utils.imagepicker.data;

import com.landefen.utils.imagepicker.bean.ImageItem;
import com.landefen.utils.imagepicker.bean.ImageSet;

import java.util.List;

public interface OnImagesLoadedListener {
    void onImagesLoaded(List<ImageSet> imageSetList);

    void onVideoLoaded(List<ImageItem> videoList);
}
