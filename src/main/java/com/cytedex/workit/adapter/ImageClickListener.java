/*
 * Opens the image detail screen for a tapped image from SignListAdapter. It passes a one-item URL
 * list and the position. It also passes the screen location and size of the adapter's imageView,
 * which the detail screen uses for its animation.
 */
package com.cytedex.workit.adapter;

import android.content.Intent;
import android.view.View;

import com.cytedex.workit.activity.function.Sign.SpaceImageDetailActivity_;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    final String url;
    final int position;

    ImageClickListener(SignListAdapter adapter, String url, int position) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
    }

    final SignListAdapter adapter;

    @Override
    public void onClick(View v) {
        int[] location = new int[2];
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(url);

        // image detail, animation related
        Intent intent = new Intent(adapter.context, SpaceImageDetailActivity_.class);
        intent.putExtra("images", urls);
        intent.putExtra("position", position);
        adapter.imageView.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);
        intent.putExtra("width", adapter.imageView.getWidth());
        intent.putExtra("height", adapter.imageView.getHeight());
        adapter.context.startActivity(intent);
        // The default window transition is switched off only when the adapter holds an activity.
        // With only a context, the system transition still plays.
        if (null != adapter.activity) {
            adapter.activity.overridePendingTransition(0, 0);
        }
    }

}
