/*
 * Turns a grid tap into a call to onPhotoClick with the adapter's item at the tapped position. The
 * adapter must therefore hold PhotoVo items.
 */
package com.cytedex.workit.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.cytedex.rest.domain.vo.PhotoVo;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final BackgroundActivity_ activity;

    BackgroundItemClickListener(
            BackgroundActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        this.activity.onPhotoClick((PhotoVo) adapterView.getAdapter().getItem(position));
    }
}
