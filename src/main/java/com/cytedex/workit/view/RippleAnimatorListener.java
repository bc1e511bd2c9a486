package com.cytedex.workit.view;

/**
 *
 * 动画监听，开始时标记动画进行中，结束时重置半径和透明度
 *
 */
class RippleAnimatorListener implements d.j.a.a_2.a_3 {
    final RippleView rippleView;

    RippleAnimatorListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void a(d.j.a.a_2 arg1) {

    }

    @Override
    public void c(d.j.a.a_2 animation) {
        // Set on start so the view can tell that an animation is in progress.
        rippleView.animationRunning = true;
    }

    @Override
    public void d(d.j.a.a_2 animation) {

        // The radius goes back to 0 before the flag clears, so the next run starts from nothing.
        rippleView.setRadius(0.0F);
        d.j.c.a_2.a(rippleView, 1.0f);
        rippleView.animationRunning = false;
    }

    @Override
    public void b(d.j.a.a_2 animation) {

    }
}
