/*
 * Pairs a file name with a selected flag. Both constructors leave isSelected false, and the
 * no-argument constructor also leaves filename null.
 */
package com.landefen.vika.chat.model;

public class Image {
    private String filename;
    private boolean isSelected;

    public Image() {
    }

    public Image(String filePath) {
        this.filename = filePath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filePath) {
        this.filename = filePath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
