package com.cytedex.workit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow put together by a builder: builder() collects the content view, the anchor,
 * the sizing and touch settings and a ViewListener that wires up the content, and build() makes
 * the popup.
 */
public class PopupBuilder extends PopupWindow {

    private View anchorView;

    private PopupBuilder(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Inflates a layout for use as a popup's content.
     */
    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * The view the popup was built for, or null.
     */
    public View getAnchorView() {
        return anchorView;
    }

    /**
     * Gets the content view once, before the popup is shown, to find and wire its children.
     */
    public interface ViewListener {
        void getChildView(View popupView);
    }

    public static class Builder {
        private View contentView;
        private View anchorView;
        private boolean wrapContent = true;
        private boolean outsideTouchable = true;
        private boolean focusable = true;
        private ViewListener viewListener;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * True sizes the popup to its content, false makes it as wide as the screen and as tall
         * as its content.
         */
        public Builder setWrapContent(boolean wrapContent) {
            this.wrapContent = wrapContent;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setViewListener(ViewListener viewListener) {
            this.viewListener = viewListener;
            return this;
        }

        public PopupBuilder build() {
            int width = wrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            PopupBuilder popup = new PopupBuilder(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.anchorView = anchorView;
            popup.setOutsideTouchable(outsideTouchable);
            popup.setFocusable(focusable);
            if (viewListener != null && contentView != null) {
                viewListener.getChildView(contentView);
            }
            return popup;
        }
    }
}
