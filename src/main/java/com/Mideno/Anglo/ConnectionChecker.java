/*
 * Reports whether the device has an active, connected network; with no active network it returns
 * false instead of failing.
 */
package com.Mideno.Anglo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class ConnectionChecker {

	final Context context;

	ConnectionChecker(Context context) {
		this.context = context;
	}

	boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
