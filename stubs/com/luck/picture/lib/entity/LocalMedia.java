// Stand-in for PictureSelector's LocalMedia (a picked image): the paths app/util/PictureUtils.kt reads.
package com.luck.picture.lib.entity;

/**
 * Unlike the library's LocalMedia, which is Parcelable, this stub is a plain holder of only these
 * paths, the mime type and the two flags.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private String mimeType;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }

    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }

    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }

    public String getAndroidQToPath() { return androidQToPath; }
    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }

    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
}
