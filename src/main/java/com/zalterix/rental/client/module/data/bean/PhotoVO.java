/*
 * Groups a photo's path string, a File and a boolean uri flag. The constructor sets all three at
 * once, but nothing ties them together, so after a setter call the path and the file can disagree.
 */
package com.zalterix.rental.client.module.data.bean;

import java.io.File;

public class PhotoVO {


    private String path;

    private File file;

    private boolean uri;

    public PhotoVO(String path, boolean uri, File file) {
        this.path = path;
        this.uri = uri;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public boolean isUri() {
        return uri;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(boolean uri) {
        this.uri = uri;
    }
}
