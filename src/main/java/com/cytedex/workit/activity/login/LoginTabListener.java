package com.cytedex.workit.activity.login;

class LoginTabListener implements com.flyco.tablayout.a.b_2 {
    final WelcomeActivity loginActivity;

    LoginTabListener(WelcomeActivity activity) {
        loginActivity = activity;
    }

    /**
     * Left empty; only b reacts to tab changes.
     */
    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {
        // The tab position goes straight to switchLoginMode.
        loginActivity.switchLoginMode(position);
    }
}
