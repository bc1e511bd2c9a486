/*
 * Both the select and reselect callbacks drive the same login mode switch in WelcomeActivity.
 */
package com.cytedex.workit.activity.login;

class LoginTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final WelcomeActivity loginActivity;

    LoginTabListener(WelcomeActivity activity) {
        loginActivity = activity;
    }

    /**
     * The selected tab's position goes to switchLoginMode.
     */
    @Override
    public void onTabSelect(int position) {
        loginActivity.switchLoginMode(position);
    }

    /**
     * Reselecting the current tab switches again with the same position, so switchLoginMode must
     * cope with being asked for the mode already shown.
     */
    @Override
    public void onTabReselect(int position) {
        loginActivity.switchLoginMode(position);
    }
}
