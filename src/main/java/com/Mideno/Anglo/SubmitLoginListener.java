/*
 * Validates the login form and starts LoginTask when the form passes.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.Toast;

class SubmitLoginListener implements View.OnClickListener {

	final LoginDialogFragment ldf;

	SubmitLoginListener(LoginDialogFragment loginDialogFragment) {
		ldf = loginDialogFragment;
	}

	@Override
	public void onClick(View arg0) {
		// Input that is empty or only whitespace counts as missing, so a password of "  " trims to
		// length 0 and triggers the toast.
		if (ldf.emailField.getText().toString().trim().length() == 0
				|| ldf.passwordField.getText().toString().trim().length() == 0) {

			Toast.makeText(ldf.getActivity(),
					R.string.enterUsernameAndPass,
					Toast.LENGTH_LONG).show();

		} else {
			if (ldf.connectionChecker.isConnected()) {
				// A new task is created on every click, since an AsyncTask can run only once.
				new LoginTask(ldf).execute(new String[0]);
			} else {
				Toast.makeText(ldf.getActivity(),
						R.string.NoInternetConnections,
						Toast.LENGTH_LONG).show();
			}
		}

	}

}
