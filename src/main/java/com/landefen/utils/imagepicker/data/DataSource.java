/*
 * Contract for a media source that reports what it loads to an OnImagesLoadedListener.
 */
package com.landefen.utils.imagepicker.data;

public interface DataSource {
    void provideMediaItems(OnImagesLoadedListener loadedListener, int from);

}
