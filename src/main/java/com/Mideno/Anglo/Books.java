/*
 * Shows a category's books in a list that asks for more rows when it reaches its end. onCreate
 * reads the CategoryId and CategoryTitle extras and sets BooksEndListener on the list. It then
 * starts BooksLoader only if a network is active, and otherwise shows a toast. The tag methods
 * give the server's field names and the key methods the map keys of each row. Each tag returns the
 * same string as its matching key, so a row's key equals the field it came from.
 */
package com.Mideno.Anglo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Mideno.Anglo.adapters.BookAdapter;

import java.util.ArrayList;

import loadmore.LoadMoreListView;

import org.json.JSONObject;

/**
 * Lists the books of the category given in the CategoryId extra, ten at a time.
 */
public class Books extends Activity {

	// Values of the row being read or bound
	public static String bookId, bookEnTitle, bookArTitle, bookCover, authorEnTitle, authorArTitle, bookYear, bookYearAr, bookPages, bookPagesAr;
	/**
	 * Public and static, so every Books instance and the classes that use them share one set of
	 * values; each new row overwrites them.
	 */
	public static String title, arabicTitle, author, arabicAuthor, arabicPublishYear, pageCount, arabicPageCount, cover, selectedBookId, publishYear;

	ConnectionChecker connectionDetector;
	Intent detailsIntent;
	String categoryId;
	int loadLevel;
	ProgressBar progressBar;
	LoadMoreListView listView;
	BookAdapter adapter;
	ArrayList bookList = new ArrayList();
	JSONObject response;

	/**
	 * For example, tagBookPages and pageCountKey both give "book_pages"; changing one without the
	 * other splits the server field from the row key.
	 */
	static String tagBookId() {
		return "book_id";
	}

	static String tagBookEnTitle() {
		return "book_en_title";
	}

	static String tagBookArTitle() {
		return "book_ar_title";
	}

	static String tagBookCover() {
		return "book_cover";
	}

	static String tagAuthorEnTitle() {
		return "author_en_title";
	}

	static String tagAuthorArTitle() {
		return "author_ar_title";
	}

	static String tagBookYear() {
		return "book_year";
	}

	static String tagBookPages() {
		return "book_pages";
	}

	// The keys of the rows that BooksLoader and MoreBooksLoader write
	public static String idKey() {
		return "book_id";
	}

	public static String titleKey() {
		return "book_en_title";
	}

	public static String arabicTitleKey() {
		return "book_ar_title";
	}

	public static String authorKey() {
		return "author_en_title";
	}

	public static String arabicAuthorKey() {
		return "author_ar_title";
	}

	public static String publishYearKey() {
		return "book_year";
	}

	public static String pageCountKey() {
		return "book_pages";
	}

	public static String coverKey() {
		return "book_cover";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.books);
		setTitle(getIntent().getStringExtra("CategoryTitle"));
		categoryId = getIntent().getStringExtra("CategoryId");
		connectionDetector = new ConnectionChecker(this);
		progressBar = (ProgressBar) findViewById(R.id.booksPB);
		listView = (LoadMoreListView) findViewById(R.id.booksList);
		listView.setOnLoadMoreListener(new BooksEndListener(this));
		// Offline nothing loads and the list stays empty, though the load-more listener is already
		// set.
		if (connectionDetector.isConnected()) {
			new BooksLoader(this).execute();
		} else {
			Toast.makeText(getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
	}
}
