package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

	static MainActivity search(String title, String author, String isbn) {
		MainActivity main = startOnPage(1);
		((TextView) main.findViewById(R.id.searchLayoutBookTitle_ET)).setText(title);
		((TextView) main.findViewById(R.id.searchLayoutAuthorName_ET)).setText(author);
		((TextView) main.findViewById(R.id.searchLayoutBookISBN_ET)).setText(isbn);
		main.findViewById(R.id.searchLayoutSearch_BT).performClick();
		idle();
		return main;
	}

	static ListView results(MainActivity main) {
		return (ListView) started(main, SearchResults.class).findViewById(R.id.booksList);
	}

	static String title(ListView list, int position) {
		return text(list.getAdapter().getView(position, null, list), R.id.BookItemsBookTitle);
	}

	@Test
	public void searchesByTitleAuthorAndIsbn() {
		ListView list = results(search("frankenstein", "", ""));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Frankenstein", title(list, 0));
		list = results(search("", "", "9781438407203"));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Emma", title(list, 0));
		list = results(search("", "Austen", ""));
		assertEquals(10, list.getAdapter().getCount());
		loadMoreInBackground(list);
		// The last two join the shown list only back on the UI thread
		assertEquals(10, list.getAdapter().getCount());
		idle();
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void blankFieldsOrNoMatchStayOnTheForm() {
		MainActivity main = search(" ", "", "");
		assertEquals(main.getString(R.string.enterSearchCriteria), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		main = search("no such title", "", "");
		assertEquals(main.getString(R.string.NoResultsFound), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aTappedResultOpensItsDetails() {
		ListView list = results(search("", "Austen", ""));
		SearchResults results = (SearchResults) list.getContext();
		tapRow(list, 1);
		Intent intent = shadowOf(results).getNextStartedActivity();
		assertEquals(BookDetails.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("BookId"));
		assertEquals("3", Books.selectedBookId);
		list.setSelection(9);
		idle();
		tapRow(list, 11);
		BookDetails details = started(results, BookDetails.class);
		assertEquals("33", Books.selectedBookId);
		assertEquals(text(list.getAdapter().getView(11, null, list), R.id.BookItemsBookTitle), text(details, R.id.BookDetailsBookTitle));
	}

	@Test
	public void arabicResultsUseArabicRowsAndDigits() {
		arabic();
		// No English row has been bound yet
		SearchResults.publishYear = null;
		ListView list = results(search("", "", "9781438407203"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("إيما", text(row, R.id.BookItemsBookTitleAr));
		assertEquals("الصفحات: ٣٤٠", text(row, R.id.BookItemsPageCountAr));
	}

	@Test
	public void aRecycledResultWithoutCoverShowsTheDefaultCover() throws InterruptedException {
		ListView list = results(search("", "Ibn", ""));
		recycledRowShowsTheDefaultCover(list, 1, 0, R.id.BookItemsBookCover);
		arabic();
		recycledRowShowsTheDefaultCover(list, 1, 0, R.id.BookItemsBookCoverAr);
	}
}
