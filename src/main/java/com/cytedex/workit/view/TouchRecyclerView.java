/*
 * RecyclerView whose own touch handling is switched off. Every constructor chains down to the
 * three-argument one.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchRecyclerView extends RecyclerView {
  public TouchRecyclerView(@NonNull Context context) {
    this(context,null);
  }
  public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context,attrs,0);
  }
  public TouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // never consumes touch events itself
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Because super.onTouchEvent is skipped, the list's own drag scrolling never runs, and the
    // event goes back up to the parent.
    return false;
  }
}
