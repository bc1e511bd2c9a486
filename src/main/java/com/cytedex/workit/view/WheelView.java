package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical wheel of text items; the item in the middle band is the selected one. A drag moves
 * the items with the finger, a quick flick scrolls on by five rows (SmoothScrollRunnable), and on
 * release the nearest item is pulled to the middle (WheelSettleRunnable), which then reports it to
 * the OnWheelChangeListener. Item positions are kept relative to the middle band, so the selected
 * item sits at 0.
 */
public class WheelView extends View {

    /**
     * A drag shorter than this many milliseconds counts as a flick.
     */
    private static final long FLICK_TIME = 200;
    /**
     * A flick must cover at least this many pixels.
     */
    private static final int FLICK_DISTANCE = 100;

    /**
     * The rows, in data order.
     */
    ArrayList<WheelScrollListener> itemList = new ArrayList<WheelScrollListener>();
    private ArrayList<String> dataList = new ArrayList<String>();
    /**
     * The height of one row in pixels.
     */
    int unitHeight;
    OnWheelChangeListener onSelectListener;
    /**
     * Redraws on the UI thread when the scroll threads ask for it (message 1).
     */
    Handler handler;

    private boolean isEnable = true;
    private boolean isScrolling = false;
    private float downY;
    private long downTime;
    private final Paint textPaint;
    private final Paint selectedPaint;
    private final Paint linePaint;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        unitHeight = (int) (40 * density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
        handler = new RedrawHandler(this);
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setData(ArrayList<String> data) {
        dataList = data == null ? new ArrayList<String>() : new ArrayList<String>(data);
        buildItems(0);
        invalidate();
    }

    /**
     * Replaces the items but keeps the selected position, or takes the last item when the new list
     * is shorter.
     */
    public void refreshData(ArrayList<String> data) {
        int selected = getSelected();
        dataList = data == null ? new ArrayList<String>() : new ArrayList<String>(data);
        buildItems(Math.max(0, Math.min(selected, dataList.size() - 1)));
        handler.sendEmptyMessage(1);
    }

    /**
     * Moves the item at index to the middle without telling the listener.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= itemList.size()) {
            return;
        }
        buildItems(index);
        invalidate();
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setOnSelectListener(OnWheelChangeListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The index of the selected item, or -1 when there are none.
     */
    public int getSelected() {
        for (WheelScrollListener item : itemList) {
            if (item.isSelected()) {
                return item.id;
            }
        }
        return -1;
    }

    public String getSelectedText() {
        for (WheelScrollListener item : itemList) {
            if (item.isSelected()) {
                return item.itemText;
            }
        }
        return "";
    }

    private void buildItems(int selected) {
        ArrayList<WheelScrollListener> items = new ArrayList<WheelScrollListener>();
        for (int i = 0; i < dataList.size(); i++) {
            WheelScrollListener item = new WheelScrollListener(i, dataList.get(i));
            item.y = (i - selected) * unitHeight;
            items.add(item);
        }
        itemList = items;
    }

    /**
     * Shows all items shifted by offset pixels from where they settled, without moving them yet.
     */
    static void scrollByOffset(WheelView wheelView, int offset) {
        for (WheelScrollListener item : wheelView.itemList) {
            item.offset = offset;
        }
        wheelView.handler.sendEmptyMessage(1);
    }

    /**
     * Makes a scroll of offset pixels final and pulls the nearest item to the middle.
     */
    void settleScroll(int offset) {
        for (WheelScrollListener item : itemList) {
            item.offset = 0;
            item.move(offset);
        }
        settle();
    }

    void finishScroll() {
        isScrolling = false;
    }

    /**
     * Starts the pull of the item nearest to the middle (or of the first or last item when the
     * list was dragged past its end) onto the middle band.
     */
    private void settle() {
        if (itemList.isEmpty()) {
            return;
        }
        WheelScrollListener first = itemList.get(0);
        WheelScrollListener last = itemList.get(itemList.size() - 1);
        int distance;
        if (first.y > 0) {
            distance = -first.y;
        } else if (last.y < 0) {
            distance = -last.y;
        } else {
            distance = 0;
            int best = Integer.MAX_VALUE;
            for (WheelScrollListener item : itemList) {
                if (Math.abs(item.y) < best) {
                    best = Math.abs(item.y);
                    distance = -item.y;
                }
            }
        }
        isScrolling = true;
        new Thread(new WheelSettleRunnable(this, distance)).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = unitHeight * 5;
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable || isScrolling) {
            return true;
        }
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollByOffset(this, (int) (y - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int distance = (int) (y - downY);
                long time = System.currentTimeMillis() - downTime;
                if (time < FLICK_TIME && Math.abs(distance) > FLICK_DISTANCE) {
                    // the flick goes on from where the finger left the items
                    settleOffsetOnly(distance);
                    isScrolling = true;
                    new Thread(new SmoothScrollRunnable(this, distance)).start();
                } else {
                    settleScroll(distance);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void settleOffsetOnly(int distance) {
        for (WheelScrollListener item : itemList) {
            item.offset = 0;
            item.move(distance);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int middleTop = (getHeight() - unitHeight) / 2;
        canvas.drawLine(0, middleTop, width, middleTop, linePaint);
        canvas.drawLine(0, middleTop + unitHeight, width, middleTop + unitHeight, linePaint);
        for (WheelScrollListener item : itemList) {
            int top = middleTop + item.y + item.offset;
            if (top + unitHeight < 0 || top > getHeight()) {
                continue;
            }
            Paint paint = item.isSelected() ? selectedPaint : textPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = top + unitHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(item.itemText, width / 2f, baseline, paint);
        }
    }

    /**
     * Told when the wheel stops on an item (onValueChanged) and, for listeners that want it, while
     * it moves (onValueScrolled).
     */
    public interface OnWheelChangeListener {
        void onValueChanged(int index, String text);

        void onValueScrolled(int index, String text);
    }

    /**
     * One row of the wheel: its index and text, and where it is relative to the middle band.
     */
    class WheelScrollListener {
        final int id;
        final String itemText;
        /**
         * Settled position of the row's top relative to the middle band's top.
         */
        int y;
        /**
         * Drag offset not yet made final.
         */
        int offset;

        WheelScrollListener(int id, String itemText) {
            this.id = id;
            this.itemText = itemText;
        }

        /**
         * Moves the row for good by distance pixels.
         */
        void move(int distance) {
            y += distance;
        }

        /**
         * True while the row's top lies within half a row of the middle band.
         */
        boolean isSelected() {
            int top = y + offset;
            return top > -unitHeight / 2 && top <= unitHeight / 2;
        }
    }
}
