/*
 * Binds a list of book search results, each a map of string fields, to list rows, using the Arabic
 * layout and fields when MainActivity.language is "1" and the English ones otherwise. getView
 * inflates a row only when no recycled view is given. It reads each field with a key from Books
 * and stores it in the matching static field on Books. It then writes the value into the row's
 * text views and starts a Picasso load for the cover image. Because those Books fields are static,
 * after each call they hold the values of the row bound last, whatever its position.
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

import com.Mideno.Anglo.Books;
import com.Mideno.Anglo.MainActivity;
import com.Mideno.Anglo.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class BookAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * Raw list whose elements getView casts to HashMap<String, String>, one map per book.
     */
    private ArrayList items;
    private LayoutInflater inflater = null;

    public BookAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Fetched once and reused for every row this adapter inflates.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as the item, an Integer equal to the argument, not the row's
        // map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // The layout is chosen by the language only when a row is first inflated; a recycled view
        // keeps the layout it was built with.
        if (view == null) {
            if (MainActivity.language.equals("1"))
                view = inflater.inflate(R.layout.books_items_ar, null);
            else
                view = inflater.inflate(R.layout.books_items, null);

        }

        // Unchecked cast: an element that is not a HashMap throws ClassCastException here.
        HashMap<String, String> post = (HashMap<String, String>) items.get(position);

        /****** Capturing Post Data in respective variables *****/
        if (MainActivity.language.equals("1")) {
            TextView id = (TextView) view.findViewById(R.id.BookItemsBookIdAr);
            Books.bookId = post.get(Books.idKey());
            id.setText(Books.bookId);

            TextView title = (TextView) view.findViewById(R.id.BookItemsBookTitleAr);
            Books.arabicTitle = post.get(Books.arabicTitleKey());
            title.setText(Books.arabicTitle);

            TextView authorName = (TextView) view.findViewById(R.id.BookItemsBookAuthorAr);
            Books.arabicAuthor = post.get(Books.arabicAuthorKey());
            // Gives text such as "<By label>: name", with the label taken from the By string
            // resource.
            authorName.setText(String.format("%s: %s", activity.getResources().getString(R.string.By), Books.arabicAuthor));
            authorName.setGravity(Gravity.RIGHT);

            TextView publishYear = (TextView) view.findViewById(R.id.BookItemsPublishYearAr);
            Books.arabicPublishYear = post.get(Books.publishYearKey());
            // The year is hidden when it is "0" or the Arabic-Indic zero "٠"; any other value,
            // e.g. "1999", is shown as "<publishYear label>: 1999".
            if (!Books.arabicPublishYear.equals("٠") && !Books.arabicPublishYear.equals("0")) {
                // VISIBLE is set again because a recycled row may have been hidden for a zero
                // year.
                publishYear.setVisibility(View.VISIBLE);
                publishYear.setText(String.format("%s: %s", activity.getResources().getString(R.string.publishYear), Books.arabicPublishYear));
            } else
                publishYear.setVisibility(View.GONE);

            TextView pageCount = (TextView) view.findViewById(R.id.BookItemsPageCountAr);
            Books.arabicPageCount = post.get(Books.pageCountKey());
            pageCount.setText(String.format("%s: %s", activity.getResources().getString(R.string.Pages), Books.arabicPageCount));

            //Set The Thumbnail for the book
            ImageView coverImg = (ImageView) view.findViewById(R.id.BookItemsBookCoverAr);
            Books.cover = post.get(Books.coverKey());
            String bookCover = Books.cover;
            // A missing cover key gives null, and this throws. An empty name skips the request,
            // and a recycled row goes back to the default cover.
            if (!bookCover.equals("")) {
                String bookCoverUrl = "http://ebooks.bookstore.example/books_posters/" + bookCover;
                Picasso.with(activity).load(bookCoverUrl).placeholder(R.drawable.defbookcover).into(coverImg);
            } else {
                // Cancelling first stops an earlier load still pending for this recycled ImageView
                // from finishing later and replacing the default cover.
                Picasso.with(activity).cancelRequest(coverImg);
                coverImg.setImageResource(R.drawable.defbookcover);
            }
            TextView cover = view.findViewById(R.id.BookItemsCoverStringAr);
            // The address is written even when the cover name is empty, in which case it ends with
            // "books_posters/".
            String coverURL = String.format("http://ebooks.bookstore.example/books_posters/%s", bookCover);
            cover.setText(coverURL);
        }
        else {
            TextView id = (TextView) view.findViewById(R.id.BookItemsBookId);
            Books.bookId = post.get(Books.idKey());
            id.setText(Books.bookId);

            TextView title = (TextView) view.findViewById(R.id.BookItemsBookTitle);
            Books.title = post.get(Books.titleKey());
            title.setText(Books.title);

            TextView authorName = (TextView) view.findViewById(R.id.BookItemsBookAuthor);
            Books.author = post.get(Books.authorKey());
            authorName.setText(String.format("%s: %s", activity.getResources().getString(R.string.By), Books.author));
            // English rows are left-aligned, while the Arabic branch aligns right.
            authorName.setGravity(Gravity.LEFT);

            TextView publishYear = (TextView) view.findViewById(R.id.BookItemsPublishYear);
            Books.publishYear = post.get(Books.publishYearKey());
            // The raw year is written first, so a "0" year keeps that text while hidden; any other
            // year is overwritten below with the labelled form.
            publishYear.setText(Books.publishYear);
            // Only the ASCII "0" hides the year in this branch.
            if (Books.publishYear.equals("0"))
                publishYear.setVisibility(View.GONE);
            else {
                publishYear.setVisibility(View.VISIBLE);
                publishYear.setText(String.format("%s: %s", activity.getResources().getString(R.string.publishYear), Books.publishYear));
            }
            TextView pageCount = (TextView) view.findViewById(R.id.BookItemsPageCount);
            Books.pageCount = post.get(Books.pageCountKey());
            pageCount.setText(String.format("%s: %s", activity.getResources().getString(R.string.Pages), Books.pageCount));

            //Set The Thumbnail for the book
            ImageView coverImg = (ImageView) view.findViewById(R.id.BookItemsBookCover);
            Books.cover = post.get(Books.coverKey());
            String bookCover = Books.cover;
            // The request is made only for a non-empty cover name; an empty one shows the default cover.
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
        // The same view object, whether new or recycled, is handed back for the list to reuse.
        return view;
    }
}
