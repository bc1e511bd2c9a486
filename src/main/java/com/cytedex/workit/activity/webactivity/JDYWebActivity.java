package com.cytedex.workit.activity.webactivity;

import com.cytedex.workit.R;

import org.androidannotations.annotations.EActivity;

/**
 * The embedded web form: a web page with its title (the url and title extras) as WebActivity shows
 * it, in the form's own layout.
 */
@EActivity(R.layout.jdy_contain)
public class JDYWebActivity extends WebActivity {
}
