/*
 * Keeps the action bar's selected navigation item in step with the ViewPager, so each swipe
 * selects the tab at the same index.
 */
package com.Mideno.Anglo;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class ActionBarPageListener extends ViewPager.SimpleOnPageChangeListener {

	final ActionBar actionBar;
	final MainActivity ma;

	ActionBarPageListener(MainActivity mainActivity, ActionBar actionBar) {
		ma = mainActivity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		// Does nothing when the hosting activity has no action bar.
		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(position);
		}
	}
}
