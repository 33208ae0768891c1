// Stand-in for RxPaparazzo's Options (the photo picker library can't be had here).
package com.miguelbcr.ui.rx_paparazzo2.entities;

import com.yalantis.ucrop.UCrop;

public class Options extends UCrop.Options {

    private float x;
    private float y;
    private int width;
    private int height;

    /**
     * Only stored, never read; RxPaparazzo passes these to uCrop.
     */
    public void setAspectRatio(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setMaxResultSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
