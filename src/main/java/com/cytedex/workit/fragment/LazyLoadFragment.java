/*
 * Defers a subclass's loadData until the fragment has resumed, has been marked visible through
 * setUserVisibleHint and has a ready parent, then runs it at most once per instance. onResume and
 * setUserVisibleHint each set their flag and call tryLoadData, so whichever comes last triggers
 * the load. After loading, it pushes tryLoadData down to visible LazyLoadFragment children, which
 * could not load earlier because their parent was not yet visible.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.utils.SkinManager;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import java.util.List;

@org.androidannotations.annotations.EFragment
public abstract class LazyLoadFragment extends Fragment {

    private boolean isDataLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isViewReady = false;
    private SkinManager helper;
    private ProgressHud progressDialog;

    /**
     * Only children whose own visibility flag is set are tried; the others wait for their own
     * setUserVisibleHint.
     */
    private void dispatchLazyLoadToChildren() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments.isEmpty()) return;
        for (Fragment fragment : childFragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment child = (LazyLoadFragment) fragment;
                if (child.isVisibleToUser) {
                    child.tryLoadData();
                }
            }
        }
    }

    private boolean isParentReady() {
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof LazyLoadFragment) {
            return ((LazyLoadFragment) parent).isVisibleToUser;
        }
        // A parent that is not a LazyLoadFragment never counts as ready, so a child nested in one
        // never loads.
        return false;
    }

    public void hideProgress() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if ((progressDialog != null) && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
    }

    // Loads once, after the fragment has resumed and it and its parent are visible.
    public void tryLoadData() {
        if (isViewReady && isVisibleToUser && isParentReady() && !isDataLoaded) {
            loadData();
            // The flag is set only after loadData returns, so if loadData throws, a later trigger
            // tries again.
            isDataLoaded = true;
            dispatchLazyLoadToChildren();
        }
    }

    protected abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressDialog = UiHelper.getInstance().createSpinnerHud(getContext(), "请稍后...");
    }

    @Override
    public void onResume() {
        super.onResume();
        helper = new SkinManager(getActivity());
        helper.applySkinBackground();
        isViewReady = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint of false only clears the flag; data already loaded stays loaded.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

}
