// Stand-in for PictureSelector's PictureSelector (obfuscated h.i.a.a.m0, a picker UI of its own): hands on to the system image picker.
package h.i.a.a;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * a(activity) = create; k(mime) = openGallery; l(mime) = openCamera; o(style) = preview set-up.
 * The selection model's u(requestCode) starts Intent.ACTION_PICK on the images (ACTION_GET_CONTENT if
 * nothing answers ACTION_PICK), or MediaStore.ACTION_IMAGE_CAPTURE for the camera, from the activity.
 * The result Intent is read with {@link #obtainMultipleResult(Intent)}.
 */
public final class m0 {
    private static Context appContext;

    final Activity activity;

    private m0(Activity activity) {
        this.activity = activity;
    }

    public static m0 a(Activity activity) {
        Context app = activity.getApplicationContext();
        appContext = app != null ? app : activity;
        return new m0(activity);
    }

    /** openGallery(mimeType) */
    public l0 k(int mimeType) {
        return new l0(this, mimeType, false);
    }

    /** openCamera(mimeType) */
    public l0 l(int mimeType) {
        return new l0(this, mimeType, true);
    }

    /** The preview chain: a selection model carrying the given style. */
    public l0 o(h.i.a.a.h1.a style) {
        return new l0(this, h.i.a.a.u0.b.v(), false).Y0(style);
    }

    /** The picked images of a picker result, copied with the running Application's context. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Context context = null;
        try {
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
            // fall back to the context of the last a(activity) call
        }
        return obtainMultipleResult(context != null ? context : appContext, data);
    }

    /**
     * The picked images of a picker result. Each LocalMedia has path = the picked Uri's string (a
     * file Uri gives its file path) and, for a content Uri, androidQToPath = a copy of the image in
     * the app's cache directory. A camera result without a Uri (thumbnail in extra "data") is saved
     * to the cache and its file path set as path. A null or empty result gives an empty list.
     */
    public static List<LocalMedia> obtainMultipleResult(Context context, Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                media.setPath(uri.getPath());
            } else {
                media.setPath(uri.toString());
                if (context != null) {
                    try {
                        media.setMimeType(context.getContentResolver().getType(uri));
                    } catch (RuntimeException ignored) {
                        // no provider answers for the type; the copy below still tries the data
                    }
                    File copy = copyToCache(context, uri);
                    if (copy != null) media.setAndroidQToPath(copy.getAbsolutePath());
                }
            }
            result.add(media);
        }
        Bundle extras = data.getExtras();
        if (uris.isEmpty() && extras != null && extras.get("data") instanceof Bitmap && context != null) {
            File file = newCacheFile(context);
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setMimeType("image/jpeg");
                result.add(media);
            } catch (Exception e) {
                file.delete();
            }
        }
        return result;
    }

    private static File newCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
    }

    private static File copyToCache(Context context, Uri uri) {
        File file = newCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
