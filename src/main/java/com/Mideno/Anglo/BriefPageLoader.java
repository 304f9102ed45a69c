package com.Mideno.Anglo;

/**
 * Loads a page of the brief as BookPageLoader loads a page of the book.
 */
class BriefPageLoader extends BookPageLoader {

	BriefPageLoader(BriefBookReader reader) {
		super(reader);
	}

	@Override
	String pageUrl() {
		return "http://www.ebooks.publisher.example/android/showbrief.php";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		reader.bottomBar.setOnClickListener(new IgnoreClickListener((BriefBookReader) reader));
	}
}
