/*
 * Forwards any click to the menu fragment's showLoginDialog, ignoring the clicked view.
 */
package com.Mideno.Anglo;

import android.view.View;

class FirstButtonListener implements View.OnClickListener{

	final MenuFragment mf;
	FirstButtonListener(MenuFragment menuFragment) {
		mf = menuFragment;
	}

	@Override
	public void onClick(View arg0) {
		mf.showLoginDialog();
		
	}

}
