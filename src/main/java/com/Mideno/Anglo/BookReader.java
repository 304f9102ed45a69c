/*
 * Shows a book page by page in a zoomable image view, with top and bottom bars that slide by their
 * own height. onCreate binds the views and builds the slide animations, then startReading wires
 * the page buttons and runs a page loader. Subclasses change the loader, the button listeners and
 * the jump listener by overriding startReading, pageLoader and jumpListener. reload starts a new
 * loader only while loading is false.
 */
package com.Mideno.Anglo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Shows the book given in the BookId extra page by page, as images from the server.
 */
public class BookReader extends Activity {

	/**
	 * Static, so one value serves every reader; onCreate sets it back to true because it would
	 * otherwise carry over from an earlier reader.
	 */
	static boolean controlsShown = true;
	String bookId, pageImageUrl, totalPages;
	/**
	 * Pages count from 1.
	 */
	int pageNumber = 1;
	boolean loading;
	ImageViewTouch pageImage;
	TextView pageIndicator;
	View topBar, bottomBar;
	Button reloadButton, nextButton, previousButton;
	ProgressBar progressBar;
	Animation hideTopAnimation, hideBottomAnimation, showTopAnimation, showBottomAnimation;
	ConnectionChecker connectionChecker;
	Dialog pageDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_reader);
		// ImageLoader is a process-wide singleton, so it is configured only by the first reader
		// that finds it uninitialised.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		controlsShown = true;
		connectionChecker = new ConnectionChecker(this);
		bookId = getIntent().getStringExtra("BookId");
		((TextView) findViewById(R.id.ReaderTitle_TV)).setText(getIntent().getStringExtra("BookTitle"));
		topBar = findViewById(R.id.ReaderTopBar);
		bottomBar = findViewById(R.id.ReaderBottomBar);
		pageImage = (ImageViewTouch) findViewById(R.id.ReaderPage_IV);
		pageIndicator = (TextView) findViewById(R.id.ReaderPage_TV);
		reloadButton = (Button) findViewById(R.id.ReaderReload_BT);
		nextButton = (Button) findViewById(R.id.ReaderNext_BT);
		previousButton = (Button) findViewById(R.id.ReaderPrevious_BT);
		progressBar = (ProgressBar) findViewById(R.id.ReaderPB);
		// Offsets are fractions of the bar's own height: 0 to -1 moves the top bar up out of view,
		// 0 to 1 the bottom bar down, and the show animations run the reverse.
		hideTopAnimation = slide(0, -1);
		hideBottomAnimation = slide(0, 1);
		showTopAnimation = slide(-1, 0);
		showBottomAnimation = slide(1, 0);
		startReading();
	}

	void startReading() {
		reloadButton.setOnClickListener(new ReloadClickListener(this));
		nextButton.setOnClickListener(new NextPageClickListener(this));
		previousButton.setOnClickListener(new PreviousPageClickListener(this));
		pageLoader().execute();
	}

	/**
	 * Each call builds a new task, since an AsyncTask can run only once; BriefBookReader returns a
	 * BriefPageLoader here.
	 */
	BookPageLoader pageLoader() {
		return new BookPageLoader(this);
	}

	// Moves a bar by its own height and keeps it where the move ends
	static Animation slide(float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(300);
		// A view animation doesn't move the view itself, so fill-after is what keeps the bar at
		// its end position once the 300 ms have run.
		animation.setFillAfter(true);
		return animation;
	}

	// The page indicator's onClick
	public void showPageDialog(View view) {
		pageDialog = new Dialog(this);
		pageDialog.setTitle(R.string.JumpToPage);
		pageDialog.setContentView(R.layout.page_jump);
		EditText pageField = (EditText) pageDialog.findViewById(R.id.PageJumpNumber_ET);
		// The filter gets its bounds as strings, "1" and totalPages, so totalPages needs a value
		// before this dialog opens.
		pageField.setFilters(new InputFilter[] { new RangeInputFilter("1", totalPages) });
		pageDialog.findViewById(R.id.PageJumpGo_BT).setOnClickListener(jumpListener(pageField));
		pageDialog.show();
	}

	/**
	 * A hook so the brief reader can jump with its own listener.
	 */
	View.OnClickListener jumpListener(EditText pageField) {
		return new PageJumpClickListener(this, pageField);
	}

	/**
	 * Offline it only shows a toast; online it starts a loader unless loading is true, so taps
	 * during a load are dropped.
	 */
	void reload() {
		if (connectionChecker.isConnected()) {
			if (!loading) {
				pageLoader().execute();
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
	}
}
