/*
 * Loads the first batch of books for a category in the background and installs it in the Books
 * list. doInBackground sends user_id, cat_id and the current loadLevel, and turns each entry of
 * the "books" array into a map of strings appended to books.bookList. onPostExecute builds a
 * BookAdapter on that list, wires BookItemClickListener and advances loadLevel, so the next
 * request from MoreBooksLoader asks for the following batch. The progress bar is visible from
 * onPreExecute until onPostExecute.
 */
package com.Mideno.Anglo;

import android.os.AsyncTask;
import android.view.View;

import com.Mideno.Anglo.adapters.BookAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BooksLoader extends AsyncTask<String, String, String> {
	final Books books;

	BooksLoader(Books books) {
		this.books = books;
	}

	@Override
	protected String doInBackground(String... args) {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("user_id", MainActivity.userId));
		params.add(new BasicNameValuePair("cat_id", books.categoryId));
	    // lv selects the batch, and it is advanced only in onPostExecute, after this request has
	    // finished.
	    params.add(new BasicNameValuePair("lv", String.valueOf(books.loadLevel)));
		JSONObject json = new JsonHttpClient().request("http://ebooks.publisher.example/android/books2.php", "GET", params);
			   try {
			       JSONArray bookArray = json.getJSONArray("books");
			       for (int i = 0; i < bookArray.length(); i++) {
			       JSONObject c = bookArray.getJSONObject(i);
			    // Each value passes through the static Books fields before entering the map, so
			    // after the loop those fields hold the last book's values.
			    Books.bookId = c.getString(Books.tagBookId());
			    Books.bookEnTitle = c.getString(Books.tagBookEnTitle());
				Books.bookArTitle = c.getString(Books.tagBookArTitle());
				Books.bookCover = c.getString(Books.tagBookCover());
				Books.authorEnTitle = c.getString(Books.tagAuthorEnTitle());
				Books.authorArTitle = c.getString(Books.tagAuthorArTitle());
				Books.bookYear = c.getString(Books.tagBookYear());
				Books.bookYearAr = MainActivity.toArabicDigits(Books.bookYear);
				Books.bookPages = c.getString(Books.tagBookPages());
				Books.bookPagesAr = MainActivity.toArabicDigits(Books.bookPages);
				Map map = new HashMap();
				map.put("book_id", Books.bookId);
				map.put("book_en_title", Books.bookEnTitle);
				map.put("book_ar_title", Books.bookArTitle);
				map.put("book_cover", Books.bookCover);
				map.put("author_en_title", Books.authorEnTitle);
				map.put("author_ar_title", Books.authorArTitle);
				// Only one form of the year reaches the map: the Arabic-digit form when language
				// is "1", the server's digits otherwise.
				if (MainActivity.language.equals("1")) {
				map.put("book_year", Books.bookYearAr);
				} else {
				map.put("book_year", Books.bookYear);
				}
				if (MainActivity.language.equals("1")) {
				map.put("book_pages", Books.bookPagesAr);
				} else {
				map.put("book_pages", Books.bookPages);
				}
				books.bookList.add(map);
			}
		       } catch (JSONException e) {
			       e.printStackTrace();
			       }
		return null;
    }

	protected void onPreExecute() {
		books.progressBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}


	@Override
	protected void onPostExecute(String result) {
		books.adapter = new BookAdapter(books, books.bookList);
		books.listView.setAdapter(books.adapter);
		books.listView.setOnItemClickListener(new BookItemClickListener(this));
		books.loadLevel++;
		books.progressBar.setVisibility(View.GONE);
		super.onPostExecute(result);
	}

}
