/*
 * Opens BriefBookReader with the "BookId" and "BookTitle" extras read from two TextViews at click
 * time. It behaves the same as BriefReaderAltClickListener, including showing the
 * NoInternetConnections toast when there is no connection.
 */
package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

class BriefReaderClickListener implements OnClickListener
{
	private final BookDetails details;
	private final TextView bookIdView, bookTitleView;
	
	/**
	 * Takes the id view first, then the title view.
	 */
	BriefReaderClickListener(BookDetails details, TextView bookIdView, TextView bookTitleView)
	{
		this.details = details;
		this.bookIdView = bookIdView;
		this.bookTitleView = bookTitleView;
	}
	
	@Override
	public void onClick(View v)
	{	
		if (details.connectionChecker.isConnected())
		{
			Intent intent = new Intent(details, BriefBookReader.class);
			intent.putExtra("BookId", bookIdView.getText().toString());
			intent.putExtra("BookTitle", bookTitleView.getText().toString());
			details.startActivity(intent);
		}
		else Toast.makeText(details.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
	}
}
