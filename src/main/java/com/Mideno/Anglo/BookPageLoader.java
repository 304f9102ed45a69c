/*
 * Fetches one page of a book for BookReader in the background and shows it. onPreExecute sets
 * reader.loading and refreshes the options menu. doInBackground sends book_id and the page number
 * and stores the returned page image URL and total page count on the reader. onPostExecute hands
 * that URL to the image loader, writes the page indicator and reveals the bottom bar. loading is
 * cleared only in PageImageListener, once the image has finished loading.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class BookPageLoader extends AsyncTask<String, String, String> {
	final BookReader reader;

	BookPageLoader(BookReader reader) {
		this.reader = reader;
	}

	String pageUrl() {
		return "http://www.ebooks.publisher.example/android/showbooks.php";
	}

	@Override
	protected String doInBackground(String... args) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("book_id", reader.bookId));
	    params.add(new BasicNameValuePair("page", String.valueOf(reader.pageNumber)));
		JSONObject json = new JsonHttpClient().request(pageUrl(), "GET", params);
			   try {
			    	reader.pageImageUrl = json.getString("bookpage");
			    	reader.totalPages = json.getString("total");
			       } catch (JSONException e) {
			       e.printStackTrace();
			       }
		return null;
    }

	@Override
	protected void onPreExecute() {
		reader.loading = true;
        reader.invalidateOptionsMenu();
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(String result) {
		// Memory and disk caching are both off, so every visit to a page downloads its image
		// again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.cacheInMemory(false)
			.cacheOnDisk(false)
			.build();
		// loadImage reports completion to PageImageListener, while displayImage puts the picture
		// into the page view.
		ImageLoader.getInstance().loadImage(reader.pageImageUrl, options, new PageImageListener(this));
		ImageLoader.getInstance().displayImage(reader.pageImageUrl, reader.pageImage, options);
		// "1" selects the Arabic interface, which shows Arabic digits
		if (MainActivity.language.equals("1")) {
        reader.pageIndicator.setText(String.format("%s: %s / %s", reader.getResources().getString(R.string.Page), MainActivity.toArabicDigits(String.valueOf(reader.pageNumber)), MainActivity.toArabicDigits(String.valueOf(reader.totalPages))));
		} else {
		// The page number is an int, so %d formats it, while the total stays the server's string,
		// as in "Page: 3 / 120".
		reader.pageIndicator.setText(String.format("%s: %d / %s", reader.getResources().getString(R.string.Page), reader.pageNumber, reader.totalPages));
		}
		reader.bottomBar.setVisibility(View.VISIBLE);
		reader.pageIndicator.setVisibility(View.VISIBLE);
		reader.pageIndicator.setEnabled(true);
		reader.progressBar.setVisibility(View.GONE);
		reader.bottomBar.setOnClickListener(new PlaceholderClickListener(this));
		super.onPostExecute(result);
	}
}
