/*
 * List item listener that passes the tapped position to the activity's playRing, which plays and
 * saves that tone.
 */
package com.cytedex.workit.activity.me;

import android.view.View;
import android.widget.AdapterView;

class RingItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final SelectRingActivity_ activity;

	RingItemClickListener(SelectRingActivity_ selectringactivity_)
	{
		activity = selectringactivity_;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		activity.playRing(i);
	}
}
