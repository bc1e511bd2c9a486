/*
 * Click handler that does nothing on any click.
 */
package com.cytedex.workit.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TaskItemFragment2 owner;

    NoOpClickListener(TaskItemFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public void onClick(View view) {

    }
}
