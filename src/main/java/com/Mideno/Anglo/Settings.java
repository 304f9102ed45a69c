package com.Mideno.Anglo;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

/**
 * The app's language. LanguagePreferenceListener stores the choice and calls a switch method.
 */
public class Settings extends PreferenceActivity {

	boolean languageChanged;
	int languageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		ListPreference languagePreference = (ListPreference) findPreference("language");
		languagePreference.setSummary(languagePreference.getEntry());
		languagePreference.setOnPreferenceChangeListener(new LanguagePreferenceListener(this));
	}

	void switchToEnglish() {
		MainActivity.language = "2";
		MainActivity.applyLocale(this);
	}

	void switchToArabic() {
		MainActivity.language = "1";
		MainActivity.applyLocale(this);
	}

	// After a change the main screen starts afresh, so that every screen shows the new language
	@Override
	public void onBackPressed() {
		if (languageChanged) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		super.onBackPressed();
	}
}
