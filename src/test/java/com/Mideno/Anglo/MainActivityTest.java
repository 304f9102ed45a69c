package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void tabsAndPagerStayInStep() {
		MainActivity main = startOnPage(0);
		ActionBar bar = main.getActionBar();
		ViewPager pager = (ViewPager) main.findViewById(R.id.mainPager);
		assertEquals(3, bar.getTabCount());
		assertEquals(main.getString(R.string.Search), bar.getTabAt(1).getText());
		bar.getTabAt(2).select();
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(1);
		assertEquals(1, bar.getSelectedNavigationIndex());
	}
}
