/*
 * Jumps BriefBookReader to the page typed in the dialog and starts a BriefPageLoader for it. The
 * dialog is dismissed in every case, including empty input and no connection.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PageJumpListener implements View.OnClickListener {
	final BriefBookReader reader;
	final EditText pageInput;

	PageJumpListener(BriefBookReader reader, EditText pageInput) {
		this.reader = reader;
		this.pageInput = pageInput;
	}

	@Override
	public void onClick(View v) {
		String page = pageInput.getText().toString();
    	   if (page.length() != 0) {
    		   if (reader.connectionChecker.isConnected()) {
    		   // Integer.valueOf parses the typed text, so "15" sets page 15, and text that is not
    		   // an integer makes it throw NumberFormatException.
    		   reader.pageNumber = Integer.valueOf(page);
    		   new BriefPageLoader(reader).execute();
    		   } else {
    		   Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
    		   }
    	   }
    	   reader.pageDialog.dismiss();
	}
}
