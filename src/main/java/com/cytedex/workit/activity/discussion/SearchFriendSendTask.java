/*
 * Background-executor task that runs the activity's friend search with the stored text. The id,
 * delay and serial go to the executor's Task base, which decides when and in what sequence
 * execute() is called.
 */
package com.cytedex.workit.activity.discussion;

class SearchFriendSendTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final SearchFriendActivity_ activity;
    final String text;

    SearchFriendSendTask(SearchFriendActivity_ activity, String id, long delay, String serial, String text) {
        super(id, delay, serial);
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any throwable from accessSuperSearchFriend goes to the default uncaught-exception handler
        // instead of leaving execute().
        try {
            SearchFriendActivity_.accessSuperSearchFriend(this.activity, this.text);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
