// Stand-in for RxPaparazzo's FileData (the photo picker library can't be had here).
package com.miguelbcr.ui.rx_paparazzo2.entities;

import java.io.File;
import java.io.Serializable;

public class FileData implements Serializable {

    private final File file;
    private final boolean transientFile;
    private final String filename;
    private final String mimeType;

    public FileData(File file, boolean transientFile, String filename, String mimeType) {
        this.file = file;
        this.transientFile = transientFile;
        this.filename = filename;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }
}
