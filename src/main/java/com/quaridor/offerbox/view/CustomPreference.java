/*
 * A Preference that applies the Roboto-Regular font to its title and summary every time its row
 * view is bound, after the base class has filled in their text.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.quaridor.offerbox.utils.FontHelper;

public class CustomPreference extends Preference {
    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        applyFonts(view);
    }

    private void applyFonts(View view){
        // Finds the texts by the platform's standard title and summary ids that preference layouts
        // use.
        TextView title = (TextView) view.findViewById(android.R.id.title);
        TextView summary = (TextView) view.findViewById(android.R.id.summary);

        FontHelper.applyFont(title,"Roboto-Regular.ttf");
        FontHelper.applyFont(summary,"Roboto-Regular.ttf");
    }
}
