/*
 * Glide module that replaces the default disk cache with one in the app's internal cache
 * directory, under the folder name given. 50 * 1024 * 1024 works out to 52,428,800 bytes.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

public class CustomGlideModule implements GlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		//use disk cache 50 mb in specific path
		builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "merabox", 50 * 1024 * 1024));
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		// use default
	}
}
