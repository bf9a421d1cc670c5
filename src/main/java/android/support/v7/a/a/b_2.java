/*
 * Looks up a ColorStateList by resource id, and on API 23 and later simply asks the framework.
 * Below that it checks a per-Context cache, then inflates the XML with the package's a_2 parser
 * and caches the result. Only if that yields null does it defer to ContextCompat. Cache entries
 * remember the Configuration they were built under and are dropped when it changes, and all cache
 * access holds the lock c.
 */
package android.support.v7.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b_2 {
	/**
	 * One reusable TypedValue per thread, so e allocates nothing and threads never share it.
	 */
	private static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
	/**
	 * Weak keys let a Context's entries go once the Context is otherwise unreachable; a_2 here is
	 * the nested cache entry, not the parser.
	 */
	private static final WeakHashMap<Context, SparseArray<a_2>> b =
			new WeakHashMap<>(0);
	private static final Object c = new Object();

	private b_2 () {
	}

	public static ColorStateList a (Context context, int id) {
		ColorStateList colorStateList;
		if (Build.VERSION.SDK_INT >= 23) {
			colorStateList = context.getColorStateList(id);
		} else {
			colorStateList = d(context, id);
			if (colorStateList == null) {
				colorStateList = c(context, id);
				if (colorStateList != null) {
					a(context, id, colorStateList);
				} else {
					colorStateList = android.support.v4.content.ContextCompat.getColorStateList(context, id);
				}
			}
		}

		return colorStateList;
	}

	public static Drawable b (Context context, int id) {
		return AppCompatDrawableManager.get()
				.getDrawable(context, id);
	}

	private static ColorStateList c (Context context, int id) {
		ColorStateList colorStateList = null;
		if (!e(context, id)) {
			Resources resources = context.getResources();
			XmlResourceParser xml = resources.getXml(id);

			try {
				// Fully qualified because the nested a_2 shadows the parser class; any failure is
				// logged and leaves null, so the caller falls back to ContextCompat.
				colorStateList = android.support.v7.a.a.a_2.a(resources, xml, context.getTheme());
			} catch (Exception exception) {
				Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework",
						exception);
			}
		}

		return colorStateList;
	}

	private static ColorStateList d (Context context, int id) {
		synchronized (c) {
			SparseArray<a_2> sparseArray = b.get(context);
			if (sparseArray != null && sparseArray.size() > 0) {
				a_2 entry = sparseArray.get(id);
				if (entry != null) {
					// A stale entry is removed so the caller inflates and stores a fresh one.
					if (entry.b.equals(context.getResources().getConfiguration())) {
						return entry.a;
					}

					sparseArray.remove(id);
				}
			}

			return null;
		}
	}

	private static void a (Context context, int resourcel, ColorStateList colorStateList) {
		synchronized (c) {
			SparseArray<a_2> sparseArray = b.get(context);
			if (sparseArray == null) {
				sparseArray = new SparseArray<>();
				b.put(context, sparseArray);
			}

			sparseArray.append(resourcel,
					new a_2(colorStateList, context.getResources().getConfiguration()));
		}
	}

	// Attribute references and theme colors (types 28..31) are left to the framework
	private static boolean e (Context context, int id) {
		Resources resources = context.getResources();
		TypedValue value = a();
		// Resolves references, so the type checked below is that of the final value.
		resources.getValue(id, value, true);
		return value.type >= 28 && value.type <= 31;
	}

	private static TypedValue a () {
		TypedValue typedValue = a.get();
		if (typedValue == null) {
			typedValue = new TypedValue();
			a.set(typedValue);
		}

		return typedValue;
	}

	private static class a_2 {
		final ColorStateList a;
		final Configuration b;

		a_2 (ColorStateList colorStateList, Configuration configuration) {
			this.a = colorStateList;
			this.b = configuration;
		}
	}
}
