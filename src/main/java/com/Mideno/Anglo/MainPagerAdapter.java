/*
 * Supplies the three pages of the main ViewPager. Position 0 is CategoryKeys, 1 is SearchFragment
 * and 2 is MenuFragment.
 */
package com.Mideno.Anglo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {
	
	
	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment fragment = null;
		switch(pos){
		case 0:
			fragment = new CategoryKeys();
			break;
		case 1:
			fragment = new SearchFragment();
			break;
		case 2:
			fragment = new MenuFragment();
			break;
		}
		// Positions outside 0 to 2 return null, but getCount keeps the pager from asking for them.
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}
	
}
