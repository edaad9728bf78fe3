// Stand-in for Tencent LiteAV's com.tencent.liteav.beauty.TXBeautyManager (the media engine can't run here; see README): keeps the beauty settings; there are no frames to apply them to.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private Bitmap filter;
    private float filterStrength;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(float whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public void setFilter(Bitmap filter) {
        this.filter = filter;
    }

    public void setFilterStrength(float filterStrength) {
        this.filterStrength = filterStrength;
    }
}
