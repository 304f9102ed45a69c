/*
 * Moves a BookReader back one page and starts a BookPageLoader for it. At page 1 it shows the
 * FirstPage toast instead. Without a connection it shows NoInternetConnections and leaves
 * pageNumber unchanged.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PreviousPageClickListener implements OnClickListener
{
	private final BookReader reader;
	
	PreviousPageClickListener(BookReader reader)
	{
		this.reader = reader;
	}
	
	@Override
	public void onClick(View v)
	{
		// Pages count from 1, so page 2 goes back to 1, while page 1 is refused.
		if (reader.pageNumber > 1)
		{
			if (reader.connectionChecker.isConnected())
		    {
			  reader.pageNumber--;
			  new BookPageLoader(reader).execute();
		    }
	        else Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		}
		else Toast.makeText(reader.getApplicationContext(), R.string.FirstPage, Toast.LENGTH_LONG).show();
	}
}
