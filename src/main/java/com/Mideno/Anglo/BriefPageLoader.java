package com.Mideno.Anglo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a page of the brief as BookPageLoader loads a page of the book.
 */
class BriefPageLoader extends BookPageLoader {

	BriefPageLoader(BriefBookReader reader) {
		super(reader);
	}

	@Override
	protected String doInBackground(String... args) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("book_id", reader.bookId));
		params.add(new BasicNameValuePair("page", String.valueOf(reader.pageNumber)));
		JSONObject json = new JsonHttpClient().request("http://www.ebooks.publisher.example/android/showbrief.php", "GET", params);
		try {
			reader.pageImageUrl = json.getString("bookpage");
			reader.totalPages = json.getString("total");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String file_url) {
		super.onPostExecute(file_url);
		reader.bottomBar.setOnClickListener(new IgnoreClickListener((BriefBookReader) reader));
	}
}
