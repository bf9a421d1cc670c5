/*
 * File and uri helpers for the image flow: resolving a content uri to a file path, guessing a MIME
 * type from an extension, writing a bitmap as JPEG, and building a uri that other apps can open.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {

	public static String getPathFromUri(Context activity, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
			// Only the first row's DATA column is read. No cursor, no rows or any exception yields
			// null, and the cursor is closed in every case.
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndex(proj[0]);
				return cursor.getString(column_index);
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static String getMimeType(String url) {

		String extension = getFileExtension(url.toLowerCase());

		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		// An unknown extension gives an empty string rather than null; url itself must be
		// non-null.
		return mimeType != null ? mimeType : "";
	}

	/**
	 * Get the extension of a file.
	 *
	 * @param filename
	 *            file name
	 * @return The extension of the file
	 */
	public static String getFileExtension(String filename) {
		String extension = "";
		if (filename != null) {
			int i = filename.lastIndexOf('.');
			// i > 0 skips a dot at index 0: "photo.JPG" gives "JPG", while ".nomedia" and "photo"
			// give "".
			if (i > 0) {
				extension = filename.substring(i + 1);
			}
		}
		return extension;
	}

	public static File saveBitmap(final Bitmap bitmap, final String fileName) throws IOException {
		File file = null;
		// Returns null without writing when the name is empty or the bitmap is null; an existing
		// file is overwritten.
		if (!TextUtils.isEmpty(fileName) && bitmap != null) {
			file = new File(fileName);
			FileOutputStream ostream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, ostream);
			ostream.flush();
			ostream.close();
		}
		return file;
	}

	public static Uri getUriForFile(Context context, File file) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
		} else {
			return Uri.fromFile(file);
		}
	}
}
