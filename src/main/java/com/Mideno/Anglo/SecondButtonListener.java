/*
 * Forwards any click to the menu fragment's showRegisterDialog, ignoring the clicked view.
 */
package com.Mideno.Anglo;

import android.view.View;

class SecondButtonListener implements View.OnClickListener{

	final MenuFragment mf;
	SecondButtonListener(MenuFragment menuFragment) {
		mf = menuFragment;
	}

	@Override
	public void onClick(View arg0) {
		mf.showRegisterDialog();
	}

}
