/*
 * Reports whether the device's active network is connected, via the system ConnectivityManager;
 * AdManager.canShowAds combines this with its ads switch.
 */
package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

    Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    // Whether the active network is connected
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
