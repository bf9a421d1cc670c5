/*
 * Parses a color state list XML resource into a ColorStateList. The public entry skips to the root
 * start tag, and the next step requires that tag to be a selector. b then walks only the
 * selector's direct item children. For each item it builds a state spec and a final color, kept in
 * two index-aligned arrays whose filled part becomes the result.
 */
package android.support.v7.a.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a_2 {
	private a_2 () {
	}

	public static ColorStateList a (Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme)
			throws XmlPullParserException, IOException {
		AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
		int type;
		// Skips the XML declaration, comments and whitespace; reaching END_DOCUMENT first means
		// the resource has no element.
		do {
			type = xmlPullParser.next();
		} while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
		if (type != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("No start tag found");
		}

		return a(resources, xmlPullParser, attrs, theme);
	}

	private static ColorStateList a (Resources resources, XmlPullParser xmlPullParser,
			AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
		ColorStateList colorStateList;
		String name = xmlPullParser.getName();
		if (name.equals("selector")) {
			colorStateList = b(resources, xmlPullParser, attributeSet, theme);
		} else {
			throw new XmlPullParserException(
					xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
		}

		return colorStateList;
	}

	private static ColorStateList b (Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet,
			Resources.Theme theme) throws XmlPullParserException, IOException {
		// Depth of the selector's direct children, e.g. 2 for a selector at depth 1: its closing
		// tag at depth 1 ends the loop, and tags nested inside an item are skipped.
		int depth = xmlPullParser.getDepth() + 1;
		int[][] stateSpecList = new int[20][];
		int[] colorList = new int[stateSpecList.length];
		int listSize = 0;

		while (true) {
			int depth2;
			depth2 = xmlPullParser.next();
			if (depth2 == XmlPullParser.END_DOCUMENT) {
				break;
			}

			int depth1 = xmlPullParser.getDepth();
			if (depth1 < depth && depth2 == XmlPullParser.END_TAG) {
				break;
			}

			if (depth2 != XmlPullParser.START_TAG || depth1 > depth || !xmlPullParser.getName().equals("item")) {
				continue;
			}

			TypedArray color = a(resources, theme, attributeSet, R.styleable.ColorStateListItem);
			int color1 = color.getColor(R.styleable.ColorStateListItem_android_color, -65281);
			float alpha = 1.0F;
			// android:alpha wins over the app alpha; with neither, the color keeps its own alpha.
			if (color.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
				alpha = color.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0F);
			} else if (color.hasValue(R.styleable.ColorStateListItem_alpha)) {
				alpha = color.getFloat(R.styleable.ColorStateListItem_alpha, 1.0F);
			}

			color.recycle();
			int attributeNameResource = 0;
			int attributeCount = attributeSet.getAttributeCount();
			int[] attributeSet2 = new int[attributeCount];

			for (int index = 0; index < attributeCount; ++index) {
				int d = attributeSet.getAttributeNameResource(index);
				// Any other attribute is a state: true stores its id and false the negated id, so
				// state_pressed true and state_enabled false give {pressed, -enabled}.
				if (d != android.R.attr.color && d != android.R.attr.alpha && d != R.attr.alpha) {
					attributeSet2[attributeNameResource++] =
							attributeSet.getAttributeBooleanValue(index, false) ? d : -d;
				}
			}

			attributeSet2 = StateSet.trimStateSet(attributeSet2, attributeNameResource);
			int color2 = a(color1, alpha);
			if (listSize != 0 && attributeSet2.length == 0) {
			}

			colorList = c.a(colorList, listSize, color2);
			stateSpecList = c.a(stateSpecList, listSize, attributeSet2);
			++listSize;
		}

		// The working arrays start with 20 slots, so only the first listSize entries are copied
		// out.
		int[] colors = new int[listSize];
		int[][] stateSpecs = new int[listSize][];
		System.arraycopy(colorList, 0, colors, 0, listSize);
		System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
		return new ColorStateList(stateSpecs, colors);
	}

	private static int a (int color, float alpha) {
		// Scales the color's existing alpha instead of replacing it: alpha 200 with factor 0.5
		// gives 100.
		return android.support.v4.graphics.ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
	}

	private static TypedArray a (Resources resources, Resources.Theme theme, AttributeSet attributeSet,
			int[] attributeSet1) {
		// A null theme falls back to plain resource lookup; otherwise the theme resolves the
		// attributes, with no default style.
		return theme == null ? resources.obtainAttributes(attributeSet, attributeSet1) :
				theme.obtainStyledAttributes(attributeSet, attributeSet1, 0, 0);
	}
}
