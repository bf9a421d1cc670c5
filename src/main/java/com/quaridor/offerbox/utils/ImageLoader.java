/*
 * Loads remote images into ImageViews through Glide, routing every request through one shared
 * WidthAwareUrlCache. That cache rewrites a width list embedded in the url to suit the width Glide
 * asks for. init must run before any load, because each load passes urlCache to Glide's using().
 * For a null or empty url each load method clears the view, usually showing a fallback drawable.
 * Otherwise it caches the downloaded source data on disk. The variants differ in how the bitmap is
 * shown (as is, circular, or with rounded corners) and in whether a separate progress view is
 * toggled.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLoader {

	/**
	 * Set by init and shared by all load calls.
	 */
	public static WidthAwareUrlCache urlCache;

	/**
	 * Call this to initialize the loader
	 *
	 * @param context the application context
	 */
	public static void init(final Context context) {
		urlCache = new WidthAwareUrlCache(context);
	}

	public static void loadImage(ImageView imageView, String url) {
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView); // Clears any requests
		} else {
			Glide.with(imageView.getContext()).using(urlCache).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		}
	}

	public static void loadImageOrDefault(ImageView imageView, String url, Drawable defaultDrawable) {
		if (TextUtils.isEmpty(url)) {
			// Clearing first cancels any pending request for this view, so a late result cannot
			// overwrite the default drawable.
			Glide.clear(imageView);
			imageView.setImageDrawable(defaultDrawable);
		} else {
			Glide.with(imageView.getContext()).using(urlCache).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		}
	}

	public static void loadRoundedImage(final ImageView imageView, final String url) {
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView);
		} else {
			final Context context = imageView.getContext();
			// Requesting a Bitmap lets setResource wrap the result in a circular
			// RoundedBitmapDrawable instead of the target setting it directly.
			Glide.with(context).using(urlCache).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontAnimate().into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					bitmapDrawable.setCircular(true);
					imageView.setImageDrawable(bitmapDrawable);
				}
			});

		}
	}

	public static void loadRoundedImageOrDefault(final ImageView imageView, final String url, final Drawable defaultDrawable) {
		final Context context = imageView.getContext();
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView);
			imageView.setImageDrawable(defaultDrawable);
		} else {
			Glide.with(context).using(urlCache).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(defaultDrawable).dontAnimate().into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					bitmapDrawable.setCircular(true);
					imageView.setImageDrawable(bitmapDrawable);
				}
			});
		}
	}

	/**
	 * Despite the generic name, the image is shown circular, as in loadRoundedImageOrDefault. The
	 * placeholder view is shown when loading starts and hidden on success or failure, and a
	 * failure also shows a short toast.
	 */
	public static void loadImageWithProgress(final ImageView imageView, final String url, final Drawable defaultDrawable, final View placeholder) {
		final Context context = imageView.getContext();
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView);
			imageView.setImageDrawable(defaultDrawable);
		} else {
			Glide.with(context).using(urlCache).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(defaultDrawable).dontAnimate().into(new BitmapImageViewTarget(imageView) {
				@Override
				public void onLoadStarted(Drawable placeholderDrawable) {
					super.onLoadStarted(placeholderDrawable);
					placeholder.setVisibility(View.VISIBLE);
				}

				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					bitmapDrawable.setCircular(true);
					imageView.setImageDrawable(bitmapDrawable);
					placeholder.setVisibility(View.GONE);
				}

				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
					super.onLoadFailed(e, errorDrawable);
					placeholder.setVisibility(View.GONE);
					Toast.makeText(imageView.getContext(), "Failed to load image", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Same flow as loadImageWithProgress, but the bitmap is set unchanged and dontAnimate is not
	 * applied.
	 */
	public static void loadBitmapWithProgress(final ImageView imageView, final String url, final Drawable defaultDrawable, final View placeholder) {
		final Context context = imageView.getContext();
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView);
			imageView.setImageDrawable(defaultDrawable);
		} else {
			Glide.with(context).using(urlCache).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(defaultDrawable).into(new BitmapImageViewTarget(imageView) {
				@Override
				public void onLoadStarted(Drawable placeholderDrawable) {
					super.onLoadStarted(placeholderDrawable);
					placeholder.setVisibility(View.VISIBLE);
				}

				@Override
				protected void setResource(Bitmap resource) {
					imageView.setImageBitmap(resource);
					placeholder.setVisibility(View.GONE);
				}

				@Override
				public void onLoadFailed(Exception e, Drawable errorDrawable) {
					super.onLoadFailed(e, errorDrawable);
					placeholder.setVisibility(View.GONE);
					Toast.makeText(imageView.getContext(), "Failed to load image", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void setTint(ImageView imageView, int color) {
		// SRC_ATOP paints the color only over non-transparent pixels, so the image's shape and
		// alpha are kept.
		imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	}

	public static void loadRoundedCornerImage(final ImageView imageView, final String url, final Drawable defaultDrawable) {
		final Context context = imageView.getContext();
		if (TextUtils.isEmpty(url)) {
			Glide.clear(imageView);
			imageView.setImageDrawable(defaultDrawable);
		} else {
			Glide.with(context).using(urlCache).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(defaultDrawable).dontAnimate().into(new BitmapImageViewTarget(imageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					// The radius is in pixels, so the visible rounding shrinks on denser screens.
					bitmapDrawable.setCornerRadius(8.0F);
					imageView.setImageDrawable(bitmapDrawable);
				}
			});
		}
	}

	/**
	 * Url loader that replaces the "__w-...__" width list in a url with the
	 * first listed width that is at least the requested width.
	 */
	public static class WidthAwareUrlCache extends BaseGlideUrlLoader {

	    private Context context;

		public WidthAwareUrlCache(Context context) {
			super(context, new ModelCache(150)); // keeps up to 150 rewritten urls
			this.context = context;
		}

		@Override
		protected String getUrl(Object model, int requestedWidth, int requestedHeight) {
			// Glide calls this with the target's size; the model must be the String url that was
			// passed to load().
			return rewriteUrlWidth((String) model, requestedWidth, requestedHeight);
		}

		/**
		 * Height is ignored. For "photo__w-100-200-400__.jpg" and width 150, the group is
		 * "100-200-400". The loop stops at 200, the first entry not below 150, and the whole
		 * "__w-...__" token becomes "w200", giving "photow200.jpg". If no entry reaches the width,
		 * the loop ends on the last one, so a request of 500 gives "w400". Urls without the token
		 * are returned unchanged.
		 */
		protected String rewriteUrlWidth(String url, int width, int height) {
			final Matcher widthMatcher = ImageLoader.widthPattern.matcher(url);
			if (widthMatcher.find()) {
				String availableWidthRegion = widthMatcher.group(1);
				final String[] availableWidthStrings = availableWidthRegion.split("-");
				int selectedWidth = 0;
				for (String requestWidthString : availableWidthStrings) {
					selectedWidth = Integer.parseInt(requestWidthString);
					if (selectedWidth >= width)
						break;
				}
				// A chosen width of zero or below leaves the url as it was.
				if (selectedWidth > 0) {
					url = widthMatcher.replaceFirst("w" + selectedWidth);
				}
			}

			return url;
		}

		/**
		 * @param url The url to rewrite
		 * @param requestedWidth The width requested
		 * @return The url for the "best" width
		 */
		public String getUrlForWidth(String url, int requestedWidth) {
			if (url == null)
				return null;

			// rewriteUrlWidth does not use the height, so 0 is passed.
			String returnVal = rewriteUrlWidth(url, requestedWidth, 0);

			return returnVal;
		}

		/**
		 * Given a url the method will rewrite it to return the max width
		 *
		 * @param url The url to rewrite
		 * @return The url rewritten with the max width
		 */
		public String getMaxWidthUrl(String url) {

			if (url == null)
				return null;

			String returnVal = url;
			final Matcher widthMatcher = ImageLoader.widthPattern.matcher(returnVal);
			if (widthMatcher.find()) {
				String availableWidthRegion = widthMatcher.group(1);
				final String[] availableWidthStrings = availableWidthRegion.split("-");
				if (availableWidthStrings.length > 0) {
					// Takes the last listed entry, which is the widest only when the list is in
					// ascending order; for "__w-100-200-400__" the token becomes "w400".
					returnVal = widthMatcher.replaceFirst("w" + Integer.parseInt(availableWidthStrings[availableWidthStrings.length - 1]));
				}
			}

			return returnVal;
		}
	}

	/**
	 * Matches "__w-", then one or more dash-separated integers, then a closing "__"; group 1 holds
	 * the integers with their dashes, for example "100-200-400".
	 */
	public final static Pattern widthPattern = Pattern.compile("__w-((?:-?\\d+)+)__");

}
