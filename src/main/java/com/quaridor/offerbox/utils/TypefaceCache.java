/*
 * Loads font assets once per file name into a shared static map and applies them to TextViews.
 * Through reflection it can also replace one of Typeface's static family fields, so views using
 * that family get the asset font.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

	public static Map<String, Typeface> cache = new HashMap<String, Typeface>();
	private static String defaultFont = "Roboto-Medium.ttf";

	/**
	 * The first view is required and supplies the context for loading; the extra views may be null
	 * and are then skipped.
	 */
	public static void applyDefaultFont(TextView textView, TextView... textViews) {
		Typeface typeface = cache.get(defaultFont);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(textView.getContext().getAssets(), defaultFont);
			cache.put(defaultFont, typeface);
		}

		textView.setTypeface(typeface);
		for (TextView tempView : textViews) {
			if (tempView != null) {
				tempView.setTypeface(typeface);
			}
		}
	}

	public static void applyFont(TextView textView, String fileName) {

		Typeface typeface = cache.get(fileName);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(textView.getContext().getAssets(), fileName);
			TypefaceCache.cache.put(fileName, typeface);
		}
		textView.setTypeface(typeface);
	}

	public static void setSystemTypeface(Context context, String fontFamily, String fileName) {
		Typeface typeface = cache.get(fileName);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), fileName);
			cache.put(fileName, typeface);
		}
		// fontFamily must name a static Typeface field such as "MONOSPACE"; a missing or
		// inaccessible field only prints a stack trace.
		setTypefaceField(fontFamily, typeface);
	}

	protected static void setTypefaceField(String fieldName, Typeface typeface) {
		try {
			Field field = Typeface.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(null, typeface);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

}
