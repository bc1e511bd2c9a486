/*
 * A base fragment that combines the hidden state, the user-visible hint, view creation and
 * resume/pause into one visible flag. It calls lazyLoad only when that flag changes. On becoming
 * visible, lazyLoad gets isFirst true the first time and false afterwards, and visibility is then
 * passed to child LazyLoadFragment2s. On hiding, children are told first and lazyLoad(false,
 * false) follows. It also holds a loading spinner created in onViewCreated.
 */
package com.cytedex.workit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.kprogresshud.ProgressHud;

import java.util.List;

@org.androidannotations.annotations.EFragment
public abstract class LazyLoadFragment2 extends Fragment {
	/**
	 * 是否对用户可见
	 */  //当前fragment是否可见
	private boolean visible = false;
	/**
	 * 是否是第一次显示
	 */
	private boolean firstShow = true;

	/**
	 * 布局是否初始化完成
	 */
	private boolean viewCreated = false;

	/**
	 * Created in onViewCreated; showLoading and hideLoading do nothing while it is null.
	 */
	public ProgressHud loadingHud;

	protected abstract void lazyLoad(boolean visible, boolean isFirst);

	/**
	 * Updates only children that are not hidden and whose visible hint is set.
	 */
	private void dispatchVisibilityToChildren(final boolean isVisible) {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (!fragments.isEmpty()) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof LazyLoadFragment2) {
					if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
						((LazyLoadFragment2) fragment).setVisibleState(isVisible);
					}
				}
			}
		}
	}

	/**
	 * Returns early when the value is unchanged, so lazyLoad runs once per change. Becoming
	 * visible is refused while a LazyLoadFragment2 parent is not visible.
	 */
	private void setVisibleState(final boolean visible) {
		if (visible && isParentHidden()) {
			return;
		}
		if (this.visible == visible) {
			return;
		}
		this.visible = visible;
		if (visible) {
			if (firstShow) {
				firstShow = false;
				lazyLoad(true, true);
			} else {
				lazyLoad(true, false);
			}
			dispatchVisibilityToChildren(true);
		} else {
			dispatchVisibilityToChildren(false);
			lazyLoad(false, false);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadingHud = UiHelper.getInstance().createSpinnerHud(getContext(), "请稍后...");
		viewCreated = true;
		// 初始即可见的Fragment直接触发可见回调
		if (!isHidden() && getUserVisibleHint()) {
			setVisibleState(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 恢复时若对用户可见则重新设为可见
		// onResume不需要分发给子处理  因为用户可见时onHiddenChanged和setUserVisibleHint会分发
		if (!firstShow && !isHidden() && !visible && getUserVisibleHint()) {
			setVisibleState(true);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			setVisibleState(false);
		} else {
			setVisibleState(true);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before the view exists the hint is only stored, and onViewCreated checks it later.
		if (viewCreated) {
			if (isVisibleToUser && !visible) {
				setVisibleState(true);
			} else if (!isVisibleToUser && visible) {
				setVisibleState(false);
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if (visible && getUserVisibleHint()) {
			setVisibleState(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// With firstShow reset, the next change to visible calls lazyLoad with isFirst true.
		this.firstShow = true;
		this.viewCreated = false;
	}

	private boolean isParentHidden() {
		Fragment fragment = getParentFragment();
		if (fragment instanceof LazyLoadFragment2) {
			return !((LazyLoadFragment2) fragment).isVisibleToUser();
		}
		return false;
	}

	private boolean isVisibleToUser() {
		return visible;
	}

	public void hideLoading() {
		if (loadingHud != null && loadingHud.isShowing()) {
			loadingHud.dismiss();
		}
	}

	public void showLoading() {
		if (loadingHud != null && !loadingHud.isShowing()) {
			loadingHud.show();
		}
	}

}
