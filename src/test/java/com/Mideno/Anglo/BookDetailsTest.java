package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BookDetailsTest extends AppTest {

	static BookDetails openBook(int position) {
		Books books = BooksTest.openCategory(0);
		tapRow((ListView) books.findViewById(R.id.booksList), position);
		return started(books, BookDetails.class);
	}

	@Test
	public void aGuestSeesTheDetailsAndTheBriefButNoRead() {
		BookDetails details = openBook(1);
		assertNotNull(details.findViewById(R.id.relativeLayout3));
		assertEquals("Jane Eyre", text(details, R.id.BookDetailsBookTitle));
		assertEquals("By: Charlotte Bronte", text(details, R.id.BookDetailsBookAuthor));
		assertEquals("Published: 1847", text(details, R.id.BookDetailsPublishYear));
		assertEquals("Pages: 320", text(details, R.id.BookDetailsPageCount));
		assertEquals(View.GONE, details.findViewById(R.id.BookDetailsRead_BT).getVisibility());
		details.findViewById(R.id.BookDetailsBrief_BT).performClick();
		Intent brief = shadowOf(details).getNextStartedActivity();
		assertEquals(BriefBookReader.class.getName(), brief.getComponent().getClassName());
		assertEquals("2", brief.getStringExtra("BookId"));
		assertEquals("Jane Eyre", brief.getStringExtra("BookTitle"));
	}

	@Test
	public void aLoggedInUserMayReadTheWholeBook() throws Exception {
		loggedIn();
		BookDetails details = openBook(0);
		View read = details.findViewById(R.id.BookDetailsRead_BT);
		assertEquals(View.VISIBLE, read.getVisibility());
		read.performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(BookReader.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("BookId"));
		assertEquals("Pride and Prejudice", intent.getStringExtra("BookTitle"));
		offline();
		read.performClick();
		assertNull(shadowOf(details).getNextStartedActivity());
		assertEquals(details.getString(R.string.NoInternetConnections), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void arabicDetailsUseTheArabicLayoutAndExtras() throws Exception {
		arabic();
		loggedIn();
		BookDetails details = openBook(0);
		assertNotNull(details.findViewById(R.id.relativeLayout4));
		assertEquals("كبرياء وتحامل", text(details, R.id.BookDetailsBookTitle));
		assertEquals("الصفحات: ١٢", text(details, R.id.BookDetailsPageCount));
		details.findViewById(R.id.BookDetailsBrief_BT).performClick();
		assertEquals("كبرياء وتحامل", shadowOf(details).getNextStartedActivity().getStringExtra("BookTitle"));
		details.findViewById(R.id.BookDetailsRead_BT).performClick();
		BookReader reader = started(details, BookReader.class);
		ReaderTest.loaded(reader);
		assertEquals("صفحة: ١ / ١٢", reader.pageIndicator.getText().toString());
	}

	@Test
	public void thePublishersSiteOpensFromTheMenuAndTheDetails() {
		Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse("http://library.example"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(site, browser);
		BookDetails details = openBook(0);
		details.findViewById(R.id.BookDetailsWebsite_BT).performClick();
		assertEquals(site.getData(), shadowOf(details).getNextStartedActivity().getData());
		MainActivity main = startOnPage(2);
		main.findViewById(R.id.MenuLayoutWebsite_BT).performClick();
		assertEquals(site.getData(), shadowOf(main).getNextStartedActivity().getData());
		offline();
		main.findViewById(R.id.MenuLayoutWebsite_BT).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.NoInternetConnections), ShadowToast.getTextOfLatestToast());
	}
}
