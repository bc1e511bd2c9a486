/*
 * Closes the owning WorkerCardPagerAdapter's popup on click, reading the popup field at click
 * time.
 */
package com.cytedex.workit.adapter;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

	final WorkerCardPagerAdapter owner;

	DismissClickListener2(WorkerCardPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.popup.dismiss();
	}
}
