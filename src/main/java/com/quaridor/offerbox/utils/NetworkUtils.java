/*
 * Classifies the device's current connection as none, Wi-Fi or mobile, based on the
 * ConnectivityManager's active network.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
    public static final int NO_NETWORK = 0;
    public static final int WIFI       = 1;
    public static final int MOBILE     = 2;
    
    public static int getNetworkType(Context context)
    {
        NetworkInfo ni = getActiveNetworkInfo(context);
        // A network that exists but isn't connected counts as none. Any connected type other than
        // Wi-Fi, not only cellular, is reported as MOBILE.
        if (ni == null || !ni.isConnected())
        {
            return NO_NETWORK;
        }
        else if (ni.getType() == ConnectivityManager.TYPE_WIFI)
        {
            return WIFI;
        }
        return MOBILE;
    }
    
    public static NetworkInfo getActiveNetworkInfo(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }
}
