// Stand-in for uCrop's UCrop (the crop screen that RxPaparazzo opens can't be had here): only the crop
// Options the app sets.
package com.yalantis.ucrop;

import android.graphics.Bitmap;

public class UCrop {

    private UCrop() {
    }

    /**
     * Setters only store values here; uCrop's Options writes them into a Bundle for the crop
     * screen.
     */
    public static class Options {

        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int toolbarColor;
        private int statusBarColor;
        private int toolbarWidgetColor;
        private int activeWidgetColor;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            compressFormat = format;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void setActiveWidgetColor(int color) {
            activeWidgetColor = color;
        }
    }
}
