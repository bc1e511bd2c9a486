/*
 * Runnable that, when run, passes its stored activity to
 * AddTrainActivity_.accessSuperOnCreateSuccess and does nothing else.
 */
package com.cytedex.workit.activity.train;

class HideKeyboardRunnable
    implements Runnable
{

    final AddTrainActivity_ activity;

    HideKeyboardRunnable(AddTrainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AddTrainActivity_.accessSuperOnCreateSuccess(activity);
    }

}
