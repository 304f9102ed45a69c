package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BooksTest extends AppTest {

	static Books openCategory(int position) {
		MainActivity main = startOnPage(0);
		tapRow((ListView) main.findViewById(R.id.categoriesList), position);
		return started(main, Books.class);
	}

	@Test
	public void categoriesShowTheirBookCounts() {
		MainActivity main = startOnPage(0);
		ListView categories = (ListView) main.findViewById(R.id.categoriesList);
		assertEquals(4, categories.getAdapter().getCount());
		View row = categories.getAdapter().getView(0, null, categories);
		assertEquals("Classic Novels", text(row, R.id.catTitle));
		assertEquals("23 Books", text(row, R.id.bookCount));
	}

	@Test
	public void categoryListsItsBooksTenAtATime() {
		Books books = openCategory(0);
		ListView list = (ListView) books.findViewById(R.id.booksList);
		assertEquals("Classic Novels", books.getTitle());
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Pride and Prejudice", text(row, R.id.BookItemsBookTitle));
		assertEquals("By: Jane Austen", text(row, R.id.BookItemsBookAuthor));
		assertEquals("Published: 1813", text(row, R.id.BookItemsPublishYear));
		assertEquals("Pages: 12", text(row, R.id.BookItemsPageCount));
		loadMoreInBackground(list);
		// The next ten join the shown list only back on the UI thread
		assertEquals(10, list.getAdapter().getCount());
		idle();
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Persuasion", text(list.getAdapter().getView(10, null, list), R.id.BookItemsBookTitle));
	}

	@Test
	public void arabicRowsUseTheArabicLayoutAndDigits() {
		arabic();
		Books books = openCategory(0);
		ListView list = (ListView) books.findViewById(R.id.booksList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("كبرياء وتحامل", text(row, R.id.BookItemsBookTitleAr));
		assertEquals("تأليف: جين أوستن", text(row, R.id.BookItemsBookAuthorAr));
		assertEquals("تاريخ النشر: ١٨١٣", text(row, R.id.BookItemsPublishYearAr));
		assertEquals("الصفحات: ١٢", text(row, R.id.BookItemsPageCountAr));
	}

	@Test
	public void aBookWithYearZeroHidesItsYear() {
		Books books = openCategory(1);
		ListView list = (ListView) books.findViewById(R.id.booksList);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("The Histories", text(row, R.id.BookItemsBookTitle));
		assertEquals(View.GONE, row.findViewById(R.id.BookItemsPublishYear).getVisibility());
	}

	@Test
	public void aRecycledRowOfABookWithoutCoverShowsTheDefaultCover() throws InterruptedException {
		ListView list = (ListView) openCategory(1).findViewById(R.id.booksList);
		recycledRowShowsTheDefaultCover(list, 0, 2, R.id.BookItemsBookCover);
		arabic();
		recycledRowShowsTheDefaultCover(list, 0, 2, R.id.BookItemsBookCoverAr);
	}

	@Test
	public void offlineShowsTheToastAndLoadsNothing() {
		offline();
		MainActivity main = startOnPage(0);
		assertEquals(main.getString(R.string.NoInternetConnections), ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) main.findViewById(R.id.categoriesList)).getAdapter());
	}
}
