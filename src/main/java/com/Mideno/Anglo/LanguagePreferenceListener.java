/*
 * Reacts to a change of the language list preference on Settings. It flags languageChanged, stores
 * the index of the chosen entry, switches the app language and retitles the preference, then shows
 * the chosen entry as the summary.
 */
package com.Mideno.Anglo;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

class LanguagePreferenceListener implements OnPreferenceChangeListener
{
	private final Settings settings;
	
	LanguagePreferenceListener(Settings settings)
	{
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		String value = newValue.toString();
		
		settings.languageChanged = true;
		
		ListPreference listPref = (ListPreference) preference;
				
		settings.languageIndex = listPref.findIndexOfValue(value);
			   
		// Index 1 calls switchToEnglish. Every other index, including -1 for a value not in the
		// list, calls switchToArabic and sets the other title.
		if (settings.languageIndex == 1)
		{
			settings.switchToEnglish();
			listPref.setTitle("Change Application Language");
		}	   
		else
		{
			settings.switchToArabic();
			listPref.setTitle("تغيير لغة التطبيق");
		}	   
						
		// A -1 index clears the summary instead of indexing the entries array. Returning true lets
		// the preference store the new value.
		preference.setSummary(settings.languageIndex >= 0? listPref.getEntries()[settings.languageIndex] : null);
				
		return true;
	}
}
