/*
 * Forwards any click to the menu fragment's openSettings, ignoring the clicked view.
 */
package com.Mideno.Anglo;

import android.view.View;

class FourthButtonListener implements View.OnClickListener{

	final MenuFragment mf;
	FourthButtonListener(MenuFragment menuFragment) {
		mf = menuFragment;
	}

	@Override
	public void onClick(View arg0) {
		mf.openSettings();
	}

}
