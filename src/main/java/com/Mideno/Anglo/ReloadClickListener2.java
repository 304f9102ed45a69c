/*
 * Click listener that asks its BriefBookReader to reload by calling reload().
 */
package com.Mideno.Anglo;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
	final BriefBookReader reader;

	ReloadClickListener2(BriefBookReader reader) {
		this.reader = reader;
	}

	@Override
	public void onClick(View view) {
		reader.reload();
	}
}
