/*
 * Starts a search in SignFragment when Enter is pressed down in the search box. It hides the
 * keyboard and stores the typed text as searchKey. It then searches projects, or for any other
 * search type shows progress and runs a SearchCompanyTask on searchUrl followed by the key.
 */
package com.cytedex.workit.fragment;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SignFragment searchFragment;

    SearchKeyListener(SignFragment frag) {
        searchFragment = frag;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of Enter; key-up events and all other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //收起键盘
            searchFragment.hideKeyboard();
            searchFragment.searchKey = searchFragment.searchEdit.getText().toString();
            if ("PROJECT".equals(searchFragment.searchType)) {
                searchFragment.searchProjects(1, searchFragment.searchKey);
            } else {
                searchFragment.progress.setVisibility(View.VISIBLE);
                SignFragment.SearchCompanyTask companyTask = searchFragment.new SearchCompanyTask();
                companyTask.onCancelled();
                companyTask.execute(searchFragment.searchUrl + searchFragment.searchKey);
            }
            // The project adapter is cleared after either search has been started.
            searchFragment.projectAdapter.clear();
            // Returns false in both branches, so the event is never consumed and the view can
            // still handle it.
            return false;
        }
        return false;
    }
}
