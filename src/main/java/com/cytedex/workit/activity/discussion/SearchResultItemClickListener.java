/*
 * Turns a list-row tap into onFriendSelected. It reads the row's item from the list's adapter by
 * position, casts it to WorkerFriendSearchVo and passes it on, so the adapter's getItem must
 * return those objects.
 */
package com.cytedex.workit.activity.discussion;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFriendActivity_ activity;

    SearchResultItemClickListener(SearchFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        WorkerFriendSearchVo friend = (WorkerFriendSearchVo) adapterView.getAdapter().getItem(position);
        activity.onFriendSelected(friend);
    }
}
