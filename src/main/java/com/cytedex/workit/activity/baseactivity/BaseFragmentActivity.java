package com.cytedex.workit.activity.baseactivity;

/**
 * Base of the screens that host fragments; the loading dialog comes from BaseActivity.
 */
public class BaseFragmentActivity extends BaseActivity {
}
