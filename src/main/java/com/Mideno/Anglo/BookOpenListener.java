package com.Mideno.Anglo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class BookOpenListener implements View.OnClickListener {

	final BookDetails bd;
	final TextView bookTitleFiled;
	final TextView bookIdField;

	BookOpenListener(BookDetails bookDetails, 
			TextView bookTitle, TextView bookId) {
		bd = bookDetails;
		bookTitleFiled = bookTitle;
		bookIdField = bookId;
	}

	@Override
	public void onClick(View v) {
		if (bd.connectionChecker.isConnected()) {
			Intent intent = new Intent(bd, BookReader.class);
			intent.putExtra("BookTitle",
					bookTitleFiled.getText().toString());
			intent.putExtra("BookId",
					bookIdField.getText().toString());
			bd.startActivity(intent);
		} else {
			Toast.makeText(bd.getApplicationContext(),
					R.string.NoInternetConnections,
					Toast.LENGTH_LONG).show();
		}

		
	}

}
