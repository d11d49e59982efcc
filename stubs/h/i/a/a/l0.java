// Stand-in for PictureSelector's PictureSelectionModel (obfuscated h.i.a.a.l0): keeps the chosen options, hands on to the system picker.
package h.i.a.a;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import java.io.File;
import java.util.List;

/**
 * The option setters only record their values (the system picker has no crop, compression or
 * styling). u(requestCode) starts the picker for a result; x0(position, list) shows one image.
 */
public final class l0 {
    private final m0 selector;
    private final boolean camera;

    public final int mimeType;
    public h.i.a.a.x0.b imageEngine;
    public h.i.a.a.h1.a style;
    public PictureCropParameterStyle cropStyle;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int compressQuality;
    public int minimumCompressSize;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int selectionMode = 2;
    public boolean previewImage;
    public boolean showCamera = true;
    public boolean compress;
    public int cutOutQuality;
    public boolean circleDimmedLayer;
    public boolean showCropFrame;
    public boolean showCropGrid;
    public int requestedOrientation = -1;
    public boolean notPreviewDownload;

    l0(m0 selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** imageEngine */
    public l0 A(h.i.a.a.x0.b engine) { this.imageEngine = engine; return this; }

    /** setPictureStyle */
    public l0 Y0(h.i.a.a.h1.a style) { this.style = style; return this; }

    /** setPictureCropStyle */
    public l0 X0(PictureCropParameterStyle cropStyle) { this.cropStyle = cropStyle; return this; }

    /** isEnableCrop */
    public l0 L(boolean enable) { this.enableCrop = enable; return this; }

    /** withAspectRatio */
    public l0 o1(int x, int y) { this.aspectRatioX = x; this.aspectRatioY = y; return this; }

    /** compressQuality */
    public l0 q(int quality) { this.compressQuality = quality; return this; }

    /** minimumCompressSize (KB) */
    public l0 u0(int kb) { this.minimumCompressSize = kb; return this; }

    /** maxSelectNum */
    public l0 q0(int max) { this.maxSelectNum = max; return this; }

    /** minSelectNum */
    public l0 s0(int min) { this.minSelectNum = min; return this; }

    /** selectionMode (1 = single) */
    public l0 L0(int mode) { this.selectionMode = mode; return this; }

    /** isPreviewImage */
    public l0 i0(boolean preview) { this.previewImage = preview; return this; }

    /** isCamera (camera entry in the grid) */
    public l0 G(boolean show) { this.showCamera = show; return this; }

    /** isCompress */
    public l0 J(boolean compress) { this.compress = compress; return this; }

    /** cutOutQuality */
    public l0 l(int quality) { this.cutOutQuality = quality; return this; }

    /** circleDimmedLayer */
    public l0 g(boolean circle) { this.circleDimmedLayer = circle; return this; }

    /** showCropFrame */
    public l0 g1(boolean show) { this.showCropFrame = show; return this; }

    /** showCropGrid */
    public l0 h1(boolean show) { this.showCropGrid = show; return this; }

    /** setRequestedOrientation */
    public l0 c1(int orientation) { this.requestedOrientation = orientation; return this; }

    /** isNotPreviewDownload */
    public l0 U(boolean notDownload) { this.notPreviewDownload = notDownload; return this; }

    /**
     * forResult: starts the system picker (or camera) from the activity with this request code.
     * The activity's onActivityResult gets the picker's Intent; read it with m0.obtainMultipleResult.
     */
    public void u(int requestCode) {
        if (camera) {
            selector.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1 && selectionMode != 1);
        try {
            selector.activity.startActivityForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType("image/*");
            get.addCategory(Intent.CATEGORY_OPENABLE);
            get.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1 && selectionMode != 1);
            selector.activity.startActivityForResult(get, requestCode);
        }
    }

    /** openExternalPreview: shows the image at position in the system viewer, if one answers. */
    public void x0(int position, List<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size() || list.get(position) == null) {
            return;
        }
        String path = list.get(position).getPath();
        if (path == null) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "image/*");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            selector.activity.startActivity(view);
        } catch (RuntimeException e) {
            // No viewer, or a file Uri the platform refuses to expose: nothing is shown.
        }
    }
}
