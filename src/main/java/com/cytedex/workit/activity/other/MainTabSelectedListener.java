/*
 * Positions 0–3 each pass to showFragment with their matching fragment field; any other position
 * hits the default branch and does nothing. Every callback logs at error level under tag "test".
 * Because showFragment picks the fragment by position, the position is what decides the result.
 */
package com.cytedex.workit.activity.other;

import android.util.Log;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * Routes bottom-bar position changes to MainActivity.showFragment. onTabUnselected and
 * onTabReselected only log.
 */
class MainTabSelectedListener implements BottomNavigationBar.OnTabSelectedListener {
  final MainActivity activity;
  
  MainTabSelectedListener(MainActivity paramMainActivity) {
    this.activity = paramMainActivity;
  }
  
  @Override
  public void onTabSelected(int paramInt) {
    Log.e("test", "MainActivity,onTabSelected: 216:" + paramInt);
    // Cases are listed out of order, but each position leads to one call only.
    switch (paramInt) {
      default:
        return;
      case 2:
        this.activity.showFragment(paramInt, this.activity.approvalFragment);
        return;
      case 1:
        this.activity.showFragment(paramInt, this.activity.contactFragment);
        return;
      case 0:
        this.activity.showFragment(paramInt, this.activity.officeFragment);
        return;
      case 3:
        this.activity.showFragment(paramInt, this.activity.mineFragment);
    } 
  }
  
  @Override
  public void onTabReselected(int paramInt) {
    Log.e("test", "MainActivity,onTabReselected: 230:" + paramInt);
  }
  
  @Override
  public void onTabUnselected(int paramInt) {
    Log.e("test", "MainActivity,onTabUnselected: 224:" + paramInt);
  }
}
