/*
 * Forwards any click to the menu fragment's openWebsite, ignoring the clicked view.
 */
package com.Mideno.Anglo;

import android.view.View;

class FifthButtonListener implements View.OnClickListener{

	final MenuFragment mf;
	FifthButtonListener(MenuFragment menuFragment) {
		mf = menuFragment;
	}

	@Override
	public void onClick(View arg0) {
		mf.openWebsite();
	}

}
