/*
 * Main screen. It loads the stored language and user id into static fields that other screens read
 * directly, then applies the locale before the layout inflates. It builds three action-bar tabs
 * kept in step with a ViewPager. Selecting a tab moves the pager to the same position, and
 * ActionBarPageListener gets the action bar to follow page changes.
 */
package com.Mideno.Anglo;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.Locale;

public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

	/**
	 * "1" is Arabic; any other value, including this default "2", gives English.
	 */
	public static String language = "2";
	/**
	 * "0" means no user is logged in; logout in the tests sets it back to "0".
	 */
	public static String userId = "0";
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		language = preferences.getString("language", "2");
		userId = preferences.getString("userId", "0");
		// Runs before setContentView, so the layout inflates with the chosen language's resources.
		applyLocale(this);
		setContentView(R.layout.main);
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		viewPager = (ViewPager) findViewById(R.id.mainPager);
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ActionBarPageListener(this, actionBar));
		// Tabs are added in pager order, because onTabSelected maps a tab's position straight to a
		// pager page.
		actionBar.addTab(actionBar.newTab().setText(R.string.Categories).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.Search).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.Menu).setTabListener(this));
	}

	// Sets the locale of the chosen language
	static void applyLocale(android.app.Activity activity) {
		Locale locale = new Locale(language.equals("1") ? "ar" : "en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
	}

	static String toArabicDigits(String text) {
		StringBuilder digits = new StringBuilder();
		for (char c : text.toCharArray()) {
			// Shifts each ASCII digit to the Arabic-Indic digit at the same offset from '٠', so
			// '7' becomes '٧'; other characters pass unchanged.
			digits.append(c >= '0' && c <= '9' ? (char) ('٠' + c - '0') : c);
		}
		return digits.toString();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
