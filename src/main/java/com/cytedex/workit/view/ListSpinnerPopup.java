/*
 * A focusable PopupWindow sized to its content, holding a ListView of choices; a tap closes it and
 * reports the position to an optional listener. The layout is inflated in the constructor, so the
 * list exists before setAdapter. setData passes a list and a selected position to the adapter only
 * when the list is non-null, the position is not -1 and an adapter has been set.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytedex.workit.R;
import com.cytedex.workit.adapter.SpinnerAdapter;

import java.util.List;

public class ListSpinnerPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private ListView listView;
    private SpinnerAdapter adapter;

    private SpinnerAdapter.SpinnerListener itemListener;

    public ListSpinnerPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing comes before the callback, so the listener runs with the popup already
        // closed.
        dismiss();
        if (itemListener != null) {
            itemListener.onItemSelected(position);
        }
    }

    public void setItemListener(SpinnerAdapter.SpinnerListener itemListener) {
        this.itemListener = itemListener;
    }

    private void initView() {
        // 获取自定义布局的视图
        View view = LayoutInflater.from(context).inflate(
                R.layout.spiner_window_layout, null);
        // 设置自定义布局
        setContentView(view);
        // 设置PopupWindow宽和高
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT on both axes lets the popup take the list's measured size.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focus, together with the background drawable set next, lets the back key and touches
        // outside the popup dismiss it.
        setFocusable(true);
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
    }

    /**
     * For example, setData(items, -1) or a call made before setAdapter changes nothing and raises
     * no error.
     */
    public void setData(List<String> list, int position) {
        if (null != list && position != -1 && adapter != null) {
            adapter.setItems(list, position);
        }
    }

}
