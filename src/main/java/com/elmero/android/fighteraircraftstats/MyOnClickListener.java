/*
 * Keeps an Aircraft and a Context given at construction and serves as the click listener for both
 * views and dialog buttons. Neither onClick body contains any statements.
 */
package com.elmero.android.fighteraircraftstats;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MyOnClickListener implements View.OnClickListener,
		DialogInterface.OnClickListener {
	Aircraft aircraft;
	Context context;

	public MyOnClickListener(Aircraft aircraft, Context context) {
		this.aircraft = aircraft;
		this.context = context;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
