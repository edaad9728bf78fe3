/*
 * Serializable record of one media file; two items are equal when their paths match ignoring case
 * and their times are equal.
 */
package com.landefen.utils.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String fileType;
    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time, String type) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.fileType = type;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // An argument of another type fails the cast and falls back to identity equality.
            ImageItem other = (ImageItem) obj;
            return this.path.equalsIgnoreCase(other.path) && this.time == other.time;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
