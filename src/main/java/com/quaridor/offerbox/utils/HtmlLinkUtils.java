/*
 * Renders HTML into a TextView and makes chosen phrases of the rendered text clickable, each
 * opening either the contact screen or the help screen. The HTML becomes a Spanned, its plain text
 * is searched for each phrase, and a ClickableLinkSpan is placed over that range.
 * LinkMovementMethod is then installed so the TextView forwards touches to the spans.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.view.ClickableLinkSpan;
import com.pixplicity.htmlcompat.HtmlCompat;

public class HtmlLinkUtils {

    /**
     * linkClicked is both the text to find and the key for the action. "ContactUs" or "Help",
     * compared without regard to case, open the matching activity; any other value gives a span
     * that does nothing on click.
     */
    public static void setClickableLink(Context context, TextView textView, String htmlText, String linkClicked) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(context, htmlText, 0);
        } else {
            spanned = HtmlCompat.fromHtml(context, htmlText, 0);
        }
        String plainText = String.valueOf(spanned);
        SpannableString spannableString = new SpannableString(spanned);
        ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(context) {
            @Override
            public void onClick(View textView) {
                if (linkClicked.equalsIgnoreCase("ContactUs")) {
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    context.startActivity(intent);
                } else if (linkClicked.equalsIgnoreCase("Help")) {
                    Intent intent = new Intent(context, HelpActivity.class);
                    context.startActivity(intent);
                }
            }
        };
        // Only the first occurrence is linked, and indexOf is case-sensitive. The phrase must
        // appear in the rendered text exactly as passed; otherwise indexOf yields -1 and setSpan
        // throws.
        int startIndex = plainText.indexOf(linkClicked);
        spannableString.setSpan(clickableLinkSpan, startIndex, startIndex + linkClicked.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without this movement method the TextView would not deliver clicks to the span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Targets are fixed by position: the first phrase always opens the contact screen and the
     * second always opens help, whatever their text.
     */
    public static void setClickableLinks(Context context, TextView textView, String htmlText, String firstClickableLink, String secondClickableLink) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(context, htmlText, 0);
        } else {
            spanned = HtmlCompat.fromHtml(context, htmlText, 0);
        }
        String plainText = String.valueOf(spanned);
        SpannableString spannableString = new SpannableString(spanned);
        ClickableLinkSpan contactUsLinkSpan = new ClickableLinkSpan(context) {
            @Override
            public void onClick(View textView) {


                Intent intent = new Intent(context, ContactUsActivity.class);
                context.startActivity(intent);

            }
        };

        ClickableLinkSpan helpLinkSpan = new ClickableLinkSpan(context) {
            @Override
            public void onClick(View textView) {


                Intent intent = new Intent(context, HelpActivity.class);
                context.startActivity(intent);

            }
        };

        // Each phrase is linked at its first occurrence and must be present in the rendered text;
        // if both phrases are equal, the two spans cover the same range.
        int startIndex1 = plainText.indexOf(firstClickableLink);
        int endIndex1 = startIndex1 + firstClickableLink.length();
        int startIndex2 = plainText.indexOf(secondClickableLink);
        int endIndex2 = startIndex2 + secondClickableLink.length();
        spannableString.setSpan(contactUsLinkSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(helpLinkSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
