/*
 * Gives fragments a spinner progress HUD and reapplies the skin background each time they resume.
 * The HUD is created in onActivityCreated, so showProgress and hideProgress do nothing before
 * then. Each checks the HUD's current state first, so repeated calls neither show it twice nor
 * dismiss it twice.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.utils.SkinManager;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

@org.androidannotations.annotations.EFragment
public class BaseFragment extends Fragment {

    private SkinManager tracker;
    private ProgressHud progressDialog;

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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressDialog = UiHelper.getInstance().createSpinnerHud(getContext(), "请稍后...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new SkinManager is made on every resume, bound to the current activity.
        tracker = new SkinManager(getActivity());
        tracker.applySkinBackground();
    }
}
