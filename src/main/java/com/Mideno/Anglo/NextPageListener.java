/*
 * Advances BriefBookReader by one page and starts a BriefPageLoader. When the current page already
 * equals the total it shows the last-page toast, and when there is no connection it shows the
 * no-connection toast.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.Toast;

class NextPageListener implements View.OnClickListener {
	final BriefBookReader reader;

	NextPageListener(BriefBookReader reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View view) {
		// The check compares strings because totalPages is text, so page 12 matches a total of
		// "12".
		if (reader.totalPages.equals(String.valueOf(reader.pageNumber))) {
    		Toast.makeText(reader.getApplicationContext(), R.string.LastPage, Toast.LENGTH_LONG).show();
    	} else {
    		if (reader.connectionChecker.isConnected()) {
    		// pageNumber is incremented only after the connection check passes, so an offline tap
    		// leaves the page unchanged.
    		reader.pageNumber++;
    		new BriefPageLoader(reader).execute();
    		} else {
    		Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
    		}
    	}
	}
}
