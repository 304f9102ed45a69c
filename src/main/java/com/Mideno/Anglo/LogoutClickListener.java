/*
 * Click handler for the logout button that asks for confirmation in an AlertDialog before anything
 * is cleared.
 */
package com.Mideno.Anglo;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

	final LogoutDialogFragment ldf;
	
	LogoutClickListener(LogoutDialogFragment logoutDialogFragment) {
		ldf = logoutDialogFragment;
	}

	@Override
	public void onClick(View v) {
		// The "yes" button runs ConfirmLogoutListener and the "no" button runs
		// CancelLogoutListener; both receive this listener so they can reach the fragment.
		new AlertDialog.Builder(ldf.getActivity())
        .setMessage(R.string.LogoutConfirmation)
        .setPositiveButton(android.R.string.yes, new ConfirmLogoutListener(this))
        .setNegativeButton(android.R.string.no, new CancelLogoutListener(this))
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
	}

}
