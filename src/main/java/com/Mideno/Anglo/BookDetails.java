/*
 * Fills a book details screen from the launching intent's extras and wires its read, brief and
 * website buttons. Each extra is read under its Arabic key when MainActivity.language is "1", else
 * under its English key. onCreate creates the connection checker and starts BookDetailsLoadTask.
 * showDetails reads readStatus, so it must run after that field holds the server's answer, or the
 * full-read button stays hidden.
 */
package com.Mideno.Anglo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows the book given in the intent's extras once BookDetailsLoadTask has asked whether this
 * user may read all of it.
 */
public class BookDetails extends Activity {

	/**
	 * Any value but "1", including this default, hides the read button in showDetails.
	 */
	String readStatus = "0";
	RelativeLayout contentLayout;
	ProgressBar progressBar, progressBarAr;
	ConnectionChecker connectionChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		connectionChecker = new ConnectionChecker(this);
		new BookDetailsLoadTask(this).execute();
	}

	void showDetails() {
		Intent intent = getIntent();
		// Language "1" means Arabic; every other value, such as the default "2", selects the
		// English extras.
		boolean arabic = MainActivity.language.equals("1");
		TextView idView = (TextView) findViewById(R.id.BookDetailsBookId);
		TextView titleView = (TextView) findViewById(R.id.BookDetailsBookTitle);
		idView.setText(intent.getStringExtra(arabic ? "BookIDAR" : "BookId"));
		titleView.setText(intent.getStringExtra(arabic ? "bookArTitle" : "bookEnTitle"));
		((TextView) findViewById(R.id.BookDetailsBookAuthor)).setText(intent.getStringExtra(arabic ? "BookAuthorAr" : "BookAuthor"));
		((TextView) findViewById(R.id.BookDetailsPublishYear)).setText(intent.getStringExtra(arabic ? "PublishYearAr" : "PublishYear"));
		((TextView) findViewById(R.id.BookDetailsPageCount)).setText(intent.getStringExtra(arabic ? "PagesCountAr" : "PagesCount"));
		// Picasso shows the default cover from the placeholder until the image arrives.
		Picasso.with(this).load(intent.getStringExtra(arabic ? "BookCoverAR" : "BookCover")).placeholder(R.drawable.defbookcover).into((ImageView) findViewById(R.id.BookDetailsBookCover));
		View readButton = findViewById(R.id.BookDetailsRead_BT);
		View briefButton = findViewById(R.id.BookDetailsBrief_BT);
		// Only the server's "1" lets this user read the whole book; others read the brief
		readButton.setVisibility(readStatus.equals("1") ? View.VISIBLE : View.GONE);
		// The read listeners take the title view before the id view, the brief listeners the
		// reverse; keep that order when changing a listener.
		if (arabic) {
			readButton.setOnClickListener(new BookOpenListener(this, titleView, idView));
			briefButton.setOnClickListener(new BriefReaderAltClickListener(this, idView, titleView));
		} else {
			readButton.setOnClickListener(new BookReaderClickListener(this, titleView, idView));
			briefButton.setOnClickListener(new BriefReaderClickListener(this, idView, titleView));
		}
		findViewById(R.id.BookDetailsWebsite_BT).setOnClickListener(new WebsiteClickListener(this));
	}
}
