/*
 * Moves BriefBookReader back one page and loads it with BriefPageLoader. At page 1 or below it
 * shows the first-page toast, and offline it shows the no-connection toast.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.Toast;

class PreviousPageListener implements View.OnClickListener {
	final BriefBookReader reader;

	PreviousPageListener(BriefBookReader reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View view) {
		if (reader.pageNumber > 1) {
    		if (reader.connectionChecker.isConnected()) {
    		// The decrement happens only after the connection check passes, so page 2 becomes 1,
    		// and an offline tap leaves the page unchanged.
    		reader.pageNumber--;
    		new BriefPageLoader(reader).execute();
    		} else {
    		Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
    		}
    	} else {
    		Toast.makeText(reader.getApplicationContext(), R.string.FirstPage, Toast.LENGTH_LONG).show();
    	}
	}
}
