/*
 * Plain ArrayAdapter over the country name array that RegisterDialogFragment uses to fill its
 * country spinner.
 */
package com.Mideno.Anglo;

import android.content.Context;
import android.widget.ArrayAdapter;

class CountryAdapter extends ArrayAdapter{
	final RegisterDialogFragment rdf;
	
	CountryAdapter(RegisterDialogFragment registerDialogFragment, Context context, int resource, String[] objects) {
		super(context, resource, objects);
		rdf = registerDialogFragment;
	}

}
