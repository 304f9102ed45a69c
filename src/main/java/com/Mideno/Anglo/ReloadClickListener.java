/*
 * Button handler that passes each click to the BookReader's reload method, with no connection
 * check of its own.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadClickListener implements OnClickListener
{
	private final BookReader reader;
	ReloadClickListener(BookReader reader)
	{
		this.reader = reader;
	}
	
	@Override
	public void onClick(View v)
	{
		reader.reload();		
	}
}
