/*
 * Moves a BookReader forward one page and starts a BookPageLoader for it. On the last page it
 * shows the LastPage toast instead. Without a connection it shows NoInternetConnections and leaves
 * pageNumber unchanged.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class NextPageClickListener implements OnClickListener
{
	private final BookReader reader;
		
	NextPageClickListener(BookReader reader)
	{
		this.reader = reader;
	}
	
	@Override
	public void onClick(View v)
	{
		// totalPages is a string, so the last-page test compares the current page as text.
		if (reader.totalPages.equals(String.valueOf(reader.pageNumber)))
			Toast.makeText(reader.getApplicationContext(), R.string.LastPage, Toast.LENGTH_LONG).show();
		else
		{
			if (reader.connectionChecker.isConnected())
			{
			  // The page number is advanced before the loader is given the reader. For example,
			  // page 4 of 10 becomes 5.
			  reader.pageNumber++;
			  new BookPageLoader(reader).execute();
			}
			else Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
	}
}
