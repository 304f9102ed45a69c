/*
 * Forwards any click to the menu fragment's showAccountDialog, ignoring the clicked view.
 */
package com.Mideno.Anglo;

import android.view.View;

class ThirdButtonListener implements View.OnClickListener{

	final MenuFragment mf;
	ThirdButtonListener(MenuFragment menuFragment) {
		mf = menuFragment;
	}

	@Override
	public void onClick(View arg0) {
		mf.showAccountDialog();
		
	}

}
