package com.Mideno.Anglo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReaderTest extends AppTest {

	static <T extends BookReader> T open(Class<T> type, String bookId) throws InterruptedException {
		Intent intent = new Intent().putExtra("BookId", bookId).putExtra("BookTitle", "A book");
		T reader = Robolectric.buildActivity(type, intent).setup().get();
		loaded(reader);
		return reader;
	}

	static void loaded(BookReader reader) throws InterruptedException {
		waitFor(() -> !reader.loading && reader.pageImage.getDrawable() != null);
	}

	static void jump(BookReader reader, String page) {
		reader.pageIndicator.performClick();
		EditText field = (EditText) reader.pageDialog.findViewById(R.id.PageJumpNumber_ET);
		field.setText(page);
		reader.pageDialog.findViewById(R.id.PageJumpGo_BT).performClick();
	}

	static void tap(BookReader reader) {
		long now = SystemClock.uptimeMillis();
		reader.pageImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		reader.pageImage.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void readerPagesThroughTheBook() throws InterruptedException {
		BookReader reader = open(BookReader.class, "1");
		assertEquals("A book", text(reader, R.id.ReaderTitle_TV));
		assertEquals("Page: 1 / 12", reader.pageIndicator.getText().toString());
		reader.nextButton.performClick();
		loaded(reader);
		assertEquals("Page: 2 / 12", reader.pageIndicator.getText().toString());
		reader.previousButton.performClick();
		loaded(reader);
		reader.previousButton.performClick();
		assertEquals(reader.getString(R.string.FirstPage), ShadowToast.getTextOfLatestToast());
		jump(reader, "5");
		loaded(reader);
		assertEquals("Page: 5 / 12", reader.pageIndicator.getText().toString());
		assertFalse(reader.pageDialog.isShowing());
		jump(reader, "12");
		loaded(reader);
		reader.nextButton.performClick();
		assertEquals(reader.getString(R.string.LastPage), ShadowToast.getTextOfLatestToast());
		reader.reloadButton.performClick();
		loaded(reader);
		assertEquals("Page: 12 / 12", reader.pageIndicator.getText().toString());
	}

	@Test
	public void pageJumpTakesOnlyPagesOfTheBook() throws InterruptedException {
		BookReader reader = open(BookReader.class, "1");
		jump(reader, "");
		assertFalse(reader.pageDialog.isShowing());
		assertEquals(1, reader.pageNumber);
		reader.pageIndicator.performClick();
		EditText field = (EditText) reader.pageDialog.findViewById(R.id.PageJumpNumber_ET);
		field.setText("0");
		assertEquals("", field.getText().toString());
		field.setText("13");
		assertEquals("", field.getText().toString());
		field.setText("12");
		assertEquals("12", field.getText().toString());
	}

	@Test
	public void aTapHidesTheBarsAndASecondShowsThem() throws InterruptedException {
		BookReader reader = open(BookReader.class, "1");
		tap(reader);
		assertFalse(BookReader.controlsShown);
		assertFalse(reader.nextButton.isEnabled());
		tap(reader);
		assertTrue(BookReader.controlsShown);
		assertTrue(reader.nextButton.isEnabled());
	}

	@Test
	public void briefReaderPagesThroughTheBrief() throws InterruptedException {
		BriefBookReader reader = open(BriefBookReader.class, "2");
		assertEquals("Page: 1 / 32", reader.pageIndicator.getText().toString());
		reader.nextButton.performClick();
		loaded(reader);
		assertEquals("Page: 2 / 32", reader.pageIndicator.getText().toString());
		jump(reader, "32");
		loaded(reader);
		reader.nextButton.performClick();
		assertEquals(reader.getString(R.string.LastPage), ShadowToast.getTextOfLatestToast());
		reader.previousButton.performClick();
		loaded(reader);
		assertEquals("Page: 31 / 32", reader.pageIndicator.getText().toString());
	}

	@Test
	public void offlineTheReadersShowTheToast() throws InterruptedException {
		BookReader reader = open(BookReader.class, "1");
		BriefBookReader brief = open(BriefBookReader.class, "1");
		offline();
		reader.nextButton.performClick();
		assertEquals(1, reader.pageNumber);
		assertEquals(reader.getString(R.string.NoInternetConnections), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		brief.reloadButton.performClick();
		assertNotNull(ShadowToast.getLatestToast());
	}
}
