/*
 * Binding adapters let layouts load an image from any source Glide accepts into an ImageView, each
 * with its own shape and placeholder. The shapes are a circle crop, a center crop with rounded
 * corners, a plain center crop, or no transform. Each adapter starts a new Glide request on every
 * binding, and Glide replaces any earlier request on the same view.
 */
package app.base.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsatia.base.R;

import app.util.DisplayUtils;

public class ImageViewBindings {

	public static final String TAG = "ImageViewDataBinding";

	@BindingAdapter("circleImageUrl")
	public static void loadCircleImage(ImageView view, Object url) {
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.shape_w0_h0_oval_sold_ffffff_fc9824)
				.priority(Priority.HIGH)
				.circleCrop();
		// The request is tied to the application context rather than the view's, so it is not
		// scoped to the hosting screen's lifecycle.
		Glide.with(view.getContext().getApplicationContext())
				.load(url)
				.apply(options)
				.into(view);
	}

	@BindingAdapter({"imageUrl", "cornerRadius"})
	public static void loadRoundedImage(ImageView view, Object url, int cornerRadius) {
		// cornerRadius is read in dp and converted by DisplayUtils.dpToPx before RoundedCorners;
		// CenterCrop runs first, so the corners are rounded on the cropped bitmap.
		Glide.with(view.getContext())
				.load(url)
				.transform(
						new CenterCrop(),
						new RoundedCorners(DisplayUtils.dpToPx(cornerRadius))
				)
				.placeholder(R.drawable.shape_w0_h0_radius12_sold_fc9824)
				.into(view);
	}

	@BindingAdapter({"headerUrl"})
	public static void loadHeaderUrl(ImageView view, Object url) {
		// A null url leaves whatever image the view already shows, instead of showing the default
		// header placeholder.
		if (null == url) return;
		RequestOptions options = new RequestOptions()
				.placeholder(R.mipmap.ic_user_default_header)
				.priority(Priority.HIGH)
				.circleCrop();
		Glide.with(view.getContext().getApplicationContext())
				.load(url)
				.apply(options)
				.into(view);
	}

	@BindingAdapter({"app:gifIcon"})
	public static void loadGifIcon(ImageView imageView, Object url) {
		// 加载GIF图标
		Glide.with(imageView.getContext())
				.load(url)
				.into(imageView);
	}

	@BindingAdapter({"imageUrlCrop"})
	public static void loadCroppedImage(ImageView view, Object url) {
		Glide.with(view.getContext())
				.load(url)
				.centerCrop()
				.into(view);
	}

	@BindingAdapter({"imageUrl"})
	public static void loadImage(ImageView view, Object url) {
		Glide.with(view.getContext())
				.load(url)
				.placeholder(R.drawable.shape_w0_h0_radius12_sold_fc9824)
				.into(view);
	}

}
