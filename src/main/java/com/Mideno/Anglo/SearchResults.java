/*
 * Search results page built on the Books layout and list. onCreate runs InitialResultsTask and
 * then sets LoadMoreListener to fetch later pages. Every tag and key method forwards to Books, so
 * both screens read the same server fields and write rows with the same keys. A change to a name
 * in Books therefore changes both screens.
 */
package com.Mideno.Anglo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.Mideno.Anglo.adapters.SearchResultAdapter;

import java.util.ArrayList;

import loadmore.LoadMoreListView;

import org.json.JSONObject;

/**
 * Lists the results of a search, the first page from the MainObject extra, later pages from the
 * server.
 */
public class SearchResults extends Activity {

	// Values of the row being bound
	public static String bookId, title, arabicTitle, author, arabicAuthor, arabicPublishYear, pageCount, arabicPageCount, cover, publishYear;
	/**
	 * Unlike Books, these are instance fields, so each results screen keeps its own.
	 */
	String bookEnTitle, bookArTitle, bookCover, authorEnTitle, authorArTitle, bookYear, bookYearAr, bookPages, bookPagesAr;

	ConnectionChecker connectionChecker;
	Intent detailsIntent;
	int loadLevel;
	ProgressBar progressBar;
	LoadMoreListView listView;
	SearchResultAdapter adapter;
	ArrayList resultsList = new ArrayList();
	JSONObject moreResponse;

	// The server's names are the ones that Books reads
	String tagBookId() {
		return Books.tagBookId();
	}

	String tagBookEnTitle() {
		return Books.tagBookEnTitle();
	}

	String tagBookArTitle() {
		return Books.tagBookArTitle();
	}

	String tagBookCover() {
		return Books.tagBookCover();
	}

	String tagAuthorEnTitle() {
		return Books.tagAuthorEnTitle();
	}

	String tagAuthorArTitle() {
		return Books.tagAuthorArTitle();
	}

	String tagBookYear() {
		return Books.tagBookYear();
	}

	String tagBookPages() {
		return Books.tagBookPages();
	}

	// The tasks write their rows under the keys of Books' rows
	public static String idKey() {
		return Books.idKey();
	}

	public static String titleKey() {
		return Books.titleKey();
	}

	public static String arabicTitleKey() {
		return Books.arabicTitleKey();
	}

	public static String authorKey() {
		return Books.authorKey();
	}

	public static String arabicAuthorKey() {
		return Books.arabicAuthorKey();
	}

	public static String publishYearKey() {
		return Books.publishYearKey();
	}

	public static String pageCountKey() {
		return Books.pageCountKey();
	}

	public static String coverKey() {
		return Books.coverKey();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same layout as Books, so the booksPB and booksList ids serve here too.
		setContentView(R.layout.books);
		connectionChecker = new ConnectionChecker(this);
		progressBar = (ProgressBar) findViewById(R.id.booksPB);
		listView = (LoadMoreListView) findViewById(R.id.booksList);
		new InitialResultsTask(this).execute();
		listView.setOnLoadMoreListener(new LoadMoreListener(this));
	}
}
