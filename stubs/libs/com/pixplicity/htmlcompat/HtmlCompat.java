/*
 * Stand-in for HtmlCompat (com.pixplicity.htmlcompat), which the offer and party screens and
 * HtmlLinkUtils use to turn the server's HTML texts into styled text. It hands on to the
 * framework's android.text.Html, which does the same work on this API level.
 */
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public class HtmlCompat {

	private HtmlCompat() {
	}

	public static Spanned fromHtml(Context context, String source, int flags) {
		// The context goes unused here, while the library's own HTML parser takes it.
		return Html.fromHtml(source, flags);
	}
}
