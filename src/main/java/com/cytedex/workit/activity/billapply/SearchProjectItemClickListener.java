/*
 * List item listener that passes the tapped row's adapter item to
 * SearchProjectListActivity_.selectProject as the chosen project.
 */
package com.cytedex.workit.activity.billapply;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.ProjectSimple;

class SearchProjectItemClickListener implements AdapterView.OnItemClickListener {
    final SearchProjectListActivity_ activity;

    SearchProjectItemClickListener(SearchProjectListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the clicked position must be a ProjectSimple, or the cast throws
        // ClassCastException.
        activity.selectProject((ProjectSimple) parent.getAdapter().getItem(position));
    }
}
