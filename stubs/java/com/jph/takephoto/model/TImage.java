// Stand-in for com.jph.takephoto.model.TImage of the TakePhoto library: a picked picture's file.
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    /** The picture's file path on this device. */
    public String getPath() {
        return path;
    }
}
