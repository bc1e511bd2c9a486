/*
 * Click listener that forwards any click, whichever view fired it, to the stored activity's
 * openPhotoPicker method.
 */
package com.cytedex.workit.activity.train;

import android.view.View;

class PhotoPickerClickListener
    implements View.OnClickListener
{

    final AddTrainActivity_ activity;

    PhotoPickerClickListener(AddTrainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPhotoPicker();
    }

}
