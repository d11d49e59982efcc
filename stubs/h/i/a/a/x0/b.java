// Stand-in for PictureSelector's ImageEngine interface (obfuscated h.i.a.a.x0.b), implemented by app.image.GlideImageLoader.
package h.i.a.a.x0;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import h.i.a.a.b1.e_2;

public interface b {
    /** loadAsGifImage */
    void a(Context context, String url, ImageView imageView);

    /** loadFolderImage */
    void b(Context context, String url, ImageView imageView);

    /** loadImage */
    void c(Context context, String url, ImageView imageView);

    /** loadImage with a long-image view and a loading callback */
    void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, e_2 callback);

    /** loadImage with a long-image view */
    void e(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView);

    /** loadGridImage */
    void f(Context context, String url, ImageView imageView);
}
