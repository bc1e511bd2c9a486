/*
 * Keeps FriendSelectAdapter.selectedIds in step with one friend's checkbox. Checking appends the
 * id, and unchecking removes its first occurrence if present.
 */
package com.cytedex.workit.adapter;

import android.widget.CompoundButton;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;

class FriendCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FriendSelectAdapter adapter;
	final WorkerFriendSearchVo vo;

	FriendCheckListener(FriendSelectAdapter adapter,WorkerFriendSearchVo vo){
		this.adapter=adapter;
		this.vo=vo;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// Ids are stored as strings, so id 42 becomes "42"; no duplicate check is made before
			// appending.
			adapter.selectedIds.add("" + vo.getId());
		}else {
			String str = "" + vo.getId();
			Integer index = adapter.selectedIds.indexOf(str);
			if (index != -1) {
				adapter.selectedIds.removeFirstOccurrence(str);
			}
		}
	}
}
