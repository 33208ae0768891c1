// Stand-in for RxPaparazzo 2 (photo picker: camera and gallery are a device, which can't be had here).
// A pick answers the file that a test handed over with setTestPickedFile (once), with RESULT_OK;
// otherwise it answers nothing picked (RESULT_CANCELED, no data), as when the user backs out.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URLConnection;

import io.reactivex.Observable;

public final class RxPaparazzo {

    private static String fileProviderPath;
    private static File testPickedFile;

    private RxPaparazzo() {
    }

    public static RegisterBuilder register(Application application) {
        return new RegisterBuilder();
    }

    public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    /** Test hook: the file the next camera or gallery pick answers (null: nothing picked). */
    public static synchronized void setTestPickedFile(File file) {
        testPickedFile = file;
    }

    private static synchronized File takeTestPickedFile() {
        File file = testPickedFile;
        testPickedFile = null;
        return file;
    }

    public static class RegisterBuilder {

        RegisterBuilder() {
        }

        public RegisterBuilder withFileProviderPath(String path) {
            fileProviderPath = path;
            return this;
        }
    }

    public static class SingleSelectionBuilder<T> {

        private final T ui;
        private UCrop.Options cropOptions;
        private boolean internalStorage;

        SingleSelectionBuilder(T ui) {
            this.ui = ui;
        }

        public <O extends UCrop.Options> SingleSelectionBuilder<T> crop(O options) {
            cropOptions = options;
            return this;
        }

        public SingleSelectionBuilder<T> useInternalStorage() {
            internalStorage = true;
            return this;
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return pick();
        }

        public Observable<Response<T, FileData>> usingCamera() {
            return pick();
        }

        /**
         * Camera and gallery both answer the same test file, and the crop options are never
         * applied, so no crop screen opens as it would in RxPaparazzo.
         */
        private Observable<Response<T, FileData>> pick() {
            return Observable.fromCallable(() -> {
                File file = takeTestPickedFile();
                if (file == null) {
                    return new Response<T, FileData>(ui, null, Activity.RESULT_CANCELED);
                }
                FileData data = new FileData(file, false, file.getName(),
                        URLConnection.guessContentTypeFromName(file.getName()));
                return new Response<>(ui, data, Activity.RESULT_OK);
            });
        }
    }
}
