package com.cytedex.workit.activity.login;

class LoginTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final WelcomeActivity loginActivity;

    LoginTabListener(WelcomeActivity activity) {
        loginActivity = activity;
    }

    /**
     * Left empty; only b reacts to tab changes.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
        // The tab position goes straight to switchLoginMode.
        loginActivity.switchLoginMode(position);
    }
}
