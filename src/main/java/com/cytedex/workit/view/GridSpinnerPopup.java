/*
 * A focusable PopupWindow that shows a GridView of choices and a cancel area; a tap closes it and
 * reports the tapped position to an optional listener. The layout is inflated in the constructor,
 * so setAdapter and setData can be called straight after construction. setData reaches the adapter
 * only when there is a list, a position other than -1 and an adapter.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytedex.workit.R;
import com.cytedex.workit.adapter.GridSpinnerAdapter;

import java.util.List;

public class GridSpinnerPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private GridView gridView;
    private GridSpinnerAdapter adapter;

    private GridSpinnerAdapter.GridSpinnerListener itemListener;

    public GridSpinnerPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setAdapter(GridSpinnerAdapter adapter) {
        this.adapter = adapter;
        gridView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before the callback, so the listener runs with the popup already
        // closed.
        dismiss();
        if (itemListener != null) {
            itemListener.onItemSelected(position);
        }
    }

    public void setItemListener(GridSpinnerAdapter.GridSpinnerListener itemListener) {
        this.itemListener = itemListener;
    }

    private void initView() {
        // 获取自定义布局的视图
        View view = LayoutInflater.from(context).inflate(
                R.layout.spiner_window_layout_gridview, null);
        // 设置自定义布局
        setContentView(view);
        // Focus, together with the background drawable set next, lets the back key and touches
        // outside the popup dismiss it.
        setFocusable(true);
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setOnItemClickListener(this);


        LinearLayout cancleLin = (LinearLayout) view.findViewById(R.id.cancleLin);
        cancleLin.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * When any precondition fails, the call is ignored without error; for example, setData(list,
     * -1) or a call made before setAdapter changes nothing.
     */
    public void setData(List<String> list, int position) {
        if (null != list && position != -1 && adapter != null) {
            adapter.setItems(list, position);
        }
    }

}
