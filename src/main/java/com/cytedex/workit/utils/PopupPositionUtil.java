/*
 * Computes screen positions for popup windows from the anchor view's on-screen location and the
 * ScreenUtils screen size.
 */
package com.cytedex.workit.utils;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class PopupPositionUtil {

    /**
     * 计算popupWindow在指定anchor的显示位置
     * @param anchor   参考View
     * @param popupView popupView
     * @return 位置x，y
     */
    public static int[] calculatePopupPosition(View anchor, View popupView) {
        int[] location = new int[2];
        int offsetX = 0;
        int offsetY = 0;

        int[] posArr = new int[2];  //[0]:anchor视图左上角的x坐标  [1]:anchor视图左上角的y坐标
        anchor.getLocationOnScreen(posArr);
        int achorBottomEdge = posArr[1] + anchor.getHeight();//anchor视图底部所在的y坐标
        int screenHeight = ScreenUtils.getScreenHeight();//屏幕高度
        int screenWidth = ScreenUtils.getScreenWidth();
        //测量popupView的宽高
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        //Popup在anchor上方显示或下方显示的标志
        boolean onTop = screenHeight - achorBottomEdge < popupHeight;

        // The popup goes below the anchor unless the space from the anchor's bottom to the screen
        // bottom is less than its height. Example: on a 1920 px screen, an anchor with top 1700
        // and height 100 leaves 120 px, so a 300 px popup goes above, at y 1400. In both cases x
        // puts the popup's right edge on the screen's right edge.
        if (onTop) {//在anchor上方显示
            location[0] = offsetX + screenWidth - popupWidth;
            location[1] = offsetY + posArr[1] - popupHeight;
        }
        else {
            location[0] = offsetX + screenWidth - popupWidth;
            location[1] = offsetY + posArr[1] + anchor.getHeight();
        }

        return location;
    }

    /**
     *  ShowAsDropDown  设置偏移量
     */
    public static int[] calculateOffset(View anchor){
        int locx = SizeUtils.dp2px(15.0F);
        int[] posArr = new int[2];  //[0]:anchor视图左上角的x坐标  [1]:anchor视图左上角的y坐标
        anchor.getLocationOnScreen(posArr);
        // Example: an anchor top of 1500 on a 1920 px screen at 3 px per dp gives 420 + 45 = 465.
        int locY = ScreenUtils.getScreenHeight() - posArr[1] + SizeUtils.dp2px(15.0F);
        return new int[]{locx,locY};
    }
}
