/*
 * Serializable folder of media items with a cover; two sets are equal when both path and name
 * match ignoring case.
 */
package com.landefen.utils.imagepicker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 这个类相当于一个文件夹
 */
public class ImageSet implements Serializable {

    public String name;
    public String path;
    public ImageItem cover;
    public List<ImageItem> imageItems;

    @Override
    public boolean equals(Object obj) {
        try {
            // An argument of another type fails the cast and falls back to identity equality.
            ImageSet other = (ImageSet) obj;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
