/*
 * Switches from the register dialog to the login dialog.
 */
package com.Mideno.Anglo;

import android.view.View;

class OpenLoginListener implements View.OnClickListener {

	final RegisterDialogFragment rdf;
	
	OpenLoginListener(RegisterDialogFragment registerDialogFragment) {
		rdf = registerDialogFragment;
	}

	@Override
	public void onClick(View v) {
		LoginDialogFragment loginDialog = LoginDialogFragment.newInstance();
		// The login dialog is shown through the register dialog's fragment manager before that
		// dialog is dismissed.
		loginDialog.show(rdf.getFragmentManager(), "dialog");
		rdf.dismiss();
	}
}
