package com.Mideno.Anglo;

import android.view.View;
import android.widget.EditText;

/**
 * Shows the brief of the book given in the BookId extra, in the reader's layout.
 */
public class BriefBookReader extends BookReader {

	@Override
	void startReading() {
		reloadButton.setOnClickListener(new ReloadClickListener2(this));
		nextButton.setOnClickListener(new NextPageListener(this));
		previousButton.setOnClickListener(new PreviousPageListener(this));
		pageLoader().execute();
	}

	@Override
	BookPageLoader pageLoader() {
		return new BriefPageLoader(this);
	}

	@Override
	View.OnClickListener jumpListener(EditText pageField) {
		return new PageJumpListener(this, pageField);
	}
}
