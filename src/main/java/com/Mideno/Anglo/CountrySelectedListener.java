/*
 * Maps the country spinner's selection to the value sent on registration.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectedListener implements AdapterView.OnItemSelectedListener{
	
	final RegisterDialogFragment rdf;
	
	CountrySelectedListener(RegisterDialogFragment registerDialogFragment) {
		rdf = registerDialogFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// countryNames and countryValues are parallel arrays, so position 2 in the display list
		// picks countryValues[2]; both must keep the same length and order.
		rdf.selectedCountry = rdf.countryValues[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// Keeps the previously selected value.
		return;
	}

}
