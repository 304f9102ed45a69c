/*
 * Switches from the login dialog to the register dialog.
 */
package com.Mideno.Anglo;

import android.view.View;

class OpenRegisterListener implements View.OnClickListener{

	final LoginDialogFragment ldf;
	OpenRegisterListener(LoginDialogFragment loginDialogFragment) {
		ldf = loginDialogFragment;
	}

	@Override
	public void onClick(View v) {
		RegisterDialogFragment registerDialog = RegisterDialogFragment.newInstance();
		// The register dialog is shown through the login dialog's fragment manager before the
		// login dialog is dismissed.
		registerDialog.show(ldf.getFragmentManager(), "dialog");
		ldf.dismiss();
	}

}
