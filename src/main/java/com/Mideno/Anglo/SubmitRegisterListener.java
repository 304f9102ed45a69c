/*
 * Validates the registration form in a fixed order and starts RegisterTask only when every check
 * passes. The checks are email and password, then name, then country, then connection, and only
 * the first failing check shows its toast.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.Toast;

class SubmitRegisterListener implements View.OnClickListener{

	final RegisterDialogFragment rdf;
	
	SubmitRegisterListener(RegisterDialogFragment registerDialogFragment) {
		rdf = registerDialogFragment;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only entries count as empty.
		if(rdf.emailField.getText().toString().trim().length()==0 
				|| rdf.passwordField.getText().toString().trim().length()==0){
			Toast.makeText(rdf.getActivity(), R.string.enterUsernameAndPass, Toast.LENGTH_LONG).show();
		}
		else{
			if(rdf.nameField.getText().toString().trim().length()==0){
				Toast.makeText(rdf.getActivity(), R.string.enterName, Toast.LENGTH_LONG).show();
			} else {
				// An empty country value is treated as no country chosen.
				if(rdf.selectedCountry.equals("")){
					Toast.makeText(rdf.getActivity(), R.string.selectCountry, Toast.LENGTH_LONG).show();
				} else { 
					if(rdf.connectionChecker.isConnected()){	
						// A new task is created on each submit, since an AsyncTask can run only
						// once.
						new RegisterTask(rdf).execute(new String[0]);
					} else {
						Toast.makeText(rdf.getActivity(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
					}
				}
				}
			}
		
	}

}
