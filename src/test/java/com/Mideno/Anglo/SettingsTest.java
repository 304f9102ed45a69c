package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.ListPreference;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class SettingsTest extends AppTest {

	static Settings openSettings() {
		MainActivity main = startOnPage(2);
		main.findViewById(R.id.MenuLayoutSettings_BT).performClick();
		return started(main, Settings.class);
	}

	/** Picks a value as the preference's list dialog does. */
	static ListPreference choose(Settings settings, String value) {
		ListPreference language = (ListPreference) settings.findPreference("language");
		if (language.getOnPreferenceChangeListener().onPreferenceChange(language, value)) {
			language.setValue(value);
		}
		return language;
	}

	@Test
	public void choosingALanguageSetsAndStoresIt() {
		Settings settings = openSettings();
		assertEquals("English", choose(settings, "2").getSummary());
		assertEquals("2", MainActivity.language);
		assertEquals("1", choose(settings, "1").getValue());
		assertEquals("1", MainActivity.language);
		assertEquals("العربية", ((ListPreference) settings.findPreference("language")).getSummary());
	}

	@Test
	public void afterSwitchingToArabicTheListsShowArabicRowsAndDigits() {
		Books english = BooksTest.openCategory(1);
		ListView list = (ListView) english.findViewById(R.id.booksList);
		list.getAdapter().getView(1, null, list);
		Settings settings = openSettings();
		choose(settings, "1");
		settings.onBackPressed();
		MainActivity main = started(settings, MainActivity.class);
		ListView categories = (ListView) main.findViewById(R.id.categoriesList);
		View category = categories.getAdapter().getView(0, null, categories);
		assertEquals("روايات كلاسيكية", text(category, R.id.catTitle));
		assertEquals("٢٣ كتاب", text(category, R.id.bookCount));
		tapRow(categories, 0);
		list = (ListView) started(main, Books.class).findViewById(R.id.booksList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("تاريخ النشر: ١٨١٣", text(row, R.id.BookItemsPublishYearAr));
	}

	@Test
	public void aValueNotAmongTheEntriesSwitchesToArabicWithNoSummary() {
		Settings settings = openSettings();
		assertNull(choose(settings, "9").getSummary());
		assertEquals("1", MainActivity.language);
	}
}
