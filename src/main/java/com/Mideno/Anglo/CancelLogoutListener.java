/*
 * Negative-button handler for the logout confirmation dialog.
 */
package com.Mideno.Anglo;

import android.content.DialogInterface;

class CancelLogoutListener implements DialogInterface.OnClickListener{

	final LogoutClickListener lcl;
	
	CancelLogoutListener(LogoutClickListener logoutClickListener) {
		lcl = logoutClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Does nothing, so the AlertDialog closes and the stored login data is kept.
		return;
	}

}
