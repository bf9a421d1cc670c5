/*
 * Handles taps on drawer menu items: the drawer closes at once and the chosen screen opens 300 ms
 * later, through the activity's shared Handler.
 */
package com.quaridor.offerbox.ui.home;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;

import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The delayed runnable later calls navigate. Closing the drawers right after posting it
        // gives the close animation time to run.
        activity.handler2.postDelayed(MainActivityMenuRunnable.create(this, item), 300);
        activity.binding.drawerLayout.closeDrawers();
        activity.binding.mainToolbar.newTag.setVisibility(PreferenceUtils.isDrawerMenuNew(activity.getApplicationContext(), false) ? View.GONE : View.VISIBLE);
        return true;
    }

    /**
     * Opens contact-us or help; any other item is ignored.
     */
    void navigate(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_contact_us:
                activity.startActivity(new Intent(activity, ContactUsActivity.class));
                break;

            case R.id.navigation_help:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;

            default:
                break;
        }
    }
}
