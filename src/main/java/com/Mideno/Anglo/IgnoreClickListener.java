/*
 * Click listener that does nothing; it keeps its BriefBookReader but never reads it.
 */
package com.Mideno.Anglo;

import android.view.View;

class IgnoreClickListener implements View.OnClickListener {
	final BriefBookReader reader;

	IgnoreClickListener(BriefBookReader reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View view) {
	}
}
