/*
 * Click listener for the reader's bottom bar that does nothing when clicked.
 */
package com.Mideno.Anglo;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
	final BookPageLoader loader;

	PlaceholderClickListener(BookPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
	}
}
