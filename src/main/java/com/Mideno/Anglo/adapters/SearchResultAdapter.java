/*
 * Binds search-result rows, each a map of string fields, to the same book row layouts, Arabic when
 * MainActivity.language is "1" and English otherwise. getView reuses a passed-in view or inflates
 * one, then reads every field with a key from SearchResults. It stores each field in a static
 * SearchResults field before writing it to the row's views, and asks Picasso to load the cover
 * from the posters address. Those static fields end up holding the values of whichever row was
 * bound last.
 */
package com.Mideno.Anglo.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mideno.Anglo.MainActivity;
import com.Mideno.Anglo.R;
import com.Mideno.Anglo.SearchResults;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * Raw list; every element is cast in getView to HashMap<String, String> holding one result's
     * fields.
     */
    private ArrayList items;
    private LayoutInflater inflater = null;

    public SearchResultAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // The inflater is looked up once and used for every row inflated later.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // The item returned is the position as an Integer, not the result's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            // The language decides the layout only at inflation; a recycled view keeps whichever
            // layout it was first built with.
            if (MainActivity.language.equals("1"))
                view = inflater.inflate(R.layout.books_items_ar, null);
            else
                view = inflater.inflate(R.layout.books_items, null);

        }
        // Unchecked cast: a non-HashMap element throws ClassCastException.
        HashMap<String, String> post = (HashMap<String, String>) items.get(position);
        /****** Capturing Post Data in respective variables *****/
        if (MainActivity.language.equals("1")) {
            TextView id = (TextView) view.findViewById(R.id.BookItemsBookIdAr);
            SearchResults.bookId = post.get(SearchResults.idKey());
            id.setText(SearchResults.bookId);

            TextView title = (TextView) view.findViewById(R.id.BookItemsBookTitleAr);
            SearchResults.arabicTitle = post.get(SearchResults.arabicTitleKey());
            title.setText(SearchResults.arabicTitle);

            TextView authorName = (TextView) view.findViewById(R.id.BookItemsBookAuthorAr);
            SearchResults.arabicAuthor = post.get(SearchResults.arabicAuthorKey());
            // Produces "<By label>: name", using the By string resource as the label.
            authorName.setText(String.format("%s: %s", activity.getResources().getString(R.string.By), SearchResults.arabicAuthor));
            authorName.setGravity(Gravity.RIGHT);

            TextView publishYear = (TextView) view.findViewById(R.id.BookItemsPublishYearAr);
            SearchResults.arabicPublishYear = post.get(SearchResults.publishYearKey());
            // Hidden for "0" and for the Arabic-Indic zero "٠"; a year like "2005" becomes
            // "<publishYear label>: 2005".
            if (!SearchResults.arabicPublishYear.equals("٠") && !SearchResults.arabicPublishYear.equals("0")) {
                // Restored to VISIBLE because a recycled row may have been hidden by an earlier
                // zero year.
                publishYear.setVisibility(View.VISIBLE);
                publishYear.setText(String.format("%s: %s", activity.getResources().getString(R.string.publishYear), SearchResults.arabicPublishYear));
            } else
                publishYear.setVisibility(View.GONE);

            TextView pageCount = (TextView) view.findViewById(R.id.BookItemsPageCountAr);
            SearchResults.arabicPageCount = post.get(SearchResults.pageCountKey());
            pageCount.setText(String.format("%s: %s", activity.getResources().getString(R.string.Pages), SearchResults.arabicPageCount));

            //Set The Thumbnail for the book
            ImageView coverImg = (ImageView) view.findViewById(R.id.BookItemsBookCoverAr);
            SearchResults.cover = post.get(SearchResults.coverKey());
            String bookCover = SearchResults.cover;
            // A null cover throws here. An empty name skips the request and shows the default
            // cover, also in a recycled row.
            if (!bookCover.equals("")) {
                String bookCoverUrl = "http://ebooks.bookstore.example/books_posters/" + bookCover;
                Picasso.with(activity).load(bookCoverUrl).placeholder(R.drawable.defbookcover).into(coverImg);
            } else {
                // Cancelling stops a load started earlier for this recycled ImageView from landing
                // later over the default cover.
                Picasso.with(activity).cancelRequest(coverImg);
                coverImg.setImageResource(R.drawable.defbookcover);
            }
            TextView cover = view.findViewById(R.id.BookItemsCoverStringAr);
            // Written even for an empty cover name, which yields an address ending in
            // "books_posters/".
            String coverURL = String.format("http://ebooks.bookstore.example/books_posters/%s", bookCover);
            cover.setText(coverURL);
        }
        else {
            TextView id = (TextView) view.findViewById(R.id.BookItemsBookId);
            SearchResults.bookId = post.get(SearchResults.idKey());
            id.setText(SearchResults.bookId);

            TextView title = (TextView) view.findViewById(R.id.BookItemsBookTitle);
            SearchResults.title = post.get(SearchResults.titleKey());
            title.setText(SearchResults.title);

            TextView authorName = (TextView) view.findViewById(R.id.BookItemsBookAuthor);
            SearchResults.author = post.get(SearchResults.authorKey());
            authorName.setText(String.format("%s: %s", activity.getResources().getString(R.string.By), SearchResults.author));
            // Left-aligned for English, mirroring the right alignment in the Arabic branch.
            authorName.setGravity(Gravity.LEFT);

            TextView publishYear = (TextView) view.findViewById(R.id.BookItemsPublishYear);
            SearchResults.publishYear = post.get(SearchResults.publishYearKey());
            // The raw year goes in first; for "0" it stays as text in a hidden view, otherwise the
            // labelled form below replaces it.
            publishYear.setText(SearchResults.publishYear);
            // In the English branch only the ASCII "0" hides the year.
            if (SearchResults.publishYear.equals("0"))
                publishYear.setVisibility(View.GONE);
            else {
                publishYear.setVisibility(View.VISIBLE);
                publishYear.setText(String.format("%s: %s", activity.getResources().getString(R.string.publishYear), SearchResults.publishYear));
            }
            TextView pageCount = (TextView) view.findViewById(R.id.BookItemsPageCount);
            SearchResults.pageCount = post.get(SearchResults.pageCountKey());
            // Gives "<Pages label>: n", e.g. "<Pages label>: 240" for a count of "240".
            pageCount.setText(String.format("%s: %s", activity.getResources().getString(R.string.Pages), SearchResults.pageCount));

            //Set The Thumbnail for the book
            ImageView coverImg = (ImageView) view.findViewById(R.id.BookItemsBookCover);
            SearchResults.cover = post.get(SearchResults.coverKey());
            String bookCover = SearchResults.cover;
            // The request is made only when a cover name is present; otherwise the default cover shows.
            if (!bookCover.equals("")) {
                String bookCoverUrl = "http://ebooks.bookstore.example/books_posters/" + bookCover;
                Picasso.with(activity).load(bookCoverUrl).placeholder(R.drawable.defbookcover).into(coverImg);
            } else {
                Picasso.with(activity).cancelRequest(coverImg);
                coverImg.setImageResource(R.drawable.defbookcover);
            }
            TextView cover = view.findViewById(R.id.BookItemsCoverString);
            String coverURL = String.format("http://ebooks.bookstore.example/books_posters/%s", bookCover);
            cover.setText(coverURL);
        }
        // The bound view, new or recycled, is returned so the list can reuse it for later
        // positions.
        return view;
    }
}
