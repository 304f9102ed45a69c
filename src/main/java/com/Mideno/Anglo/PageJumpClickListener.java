/*
 * Jumps a BookReader to the page typed into the dialog's field and loads it with BookPageLoader.
 * The dialog is dismissed on every path, including an empty field or no connection.
 */
package com.Mideno.Anglo;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

class PageJumpClickListener implements OnClickListener
{
	private final BookReader reader;
	private final EditText pageField;
	
	PageJumpClickListener(BookReader reader, EditText pageField)
	{
		this.reader = reader;
		this.pageField = pageField;
	}
	
	@Override
	public void onClick(View v)
	{		
		String pageNumber = pageField.getText().toString();
		
		// An empty field loads nothing. Text that is not a decimal int makes Integer.valueOf throw
		// NumberFormatException before the loader starts.
		if(pageNumber.length() != 0)
			if(reader.connectionChecker.isConnected())
	        {
	           reader.pageNumber = Integer.valueOf(pageNumber);
	           new BookPageLoader(reader).execute();
	        }
	        else Toast.makeText(reader.getApplicationContext(), R.string.NoInternetConnections, Toast.LENGTH_LONG).show();
		
		reader.pageDialog.dismiss();	
	}
}
