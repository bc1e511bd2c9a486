/*
 * Shows a bottom popup for filtering meetings by a date range and a single meeting type. onCreate
 * finds the views, builds a three-column grid of type items over the typeList field, and wires the
 * clicks; setType must come after it to fill the grid. Date picks store epoch milliseconds in
 * startTime and endTime, and a type click marks exactly one item as selected. Submit sends the
 * times and the chosen type's value and name to the listener, then dismisses. Reset returns the
 * dates and selection to their unset state.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.meeting.TypeMeetingAdapter;
import com.cytedex.workit.model.meeting.MeetingTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MeetingSelectPop  extends BottomPopupView {

    TextView startTimeText,endTimeText;
    /**
     * Epoch milliseconds of the picked dates; 0 means no date has been chosen.
     */
    long startTime,endTime;
    private Context context;
    private RecyclerView recyclerView;
    private TypeMeetingAdapter adapter;
    /**
     * Backing list for the grid. Item clicks, setType, clearSelection and submit all read or
     * change this same list.
     */
    List<MeetingTypeBean.ListBean> typeList = new ArrayList<>();
    private TextView submitText, resetText;

    public MeetingSelectPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public void setOnOkClickListener(MeetingSelectPop.SelectListener okListener) {
        this.okListener = okListener;
    }
    public MeetingSelectPop.SelectListener okListener;

    public interface SelectListener {
        void onSelected(long startTime, long endTime, int typeId, String typeName);
    }

    private void setupAdapter() {
        adapter = new TypeMeetingAdapter(R.layout.meeting_type_item, typeList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        // Every item's flag is cleared before the clicked one is set, so at most one type is
        // selected at a time.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (MeetingTypeBean.ListBean meetingTypeBean : typeList) {
                meetingTypeBean.setSelect(false);
            }
            typeList.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The adapter exists only after onCreate(), so call this afterwards. A "全部" entry with id -1 is
     * put first, matching the -1 typeId sent when nothing is chosen.
     */
    public void setType(List<MeetingTypeBean.ListBean> typeList) {
        // Clearing first keeps repeated calls from stacking entries.
        this.typeList.clear();
        this.typeList.add(new MeetingTypeBean.ListBean(-1, "全部", false));
        this.typeList.addAll(typeList);
        adapter.setList(this.typeList);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        startTimeText = (TextView) findViewById(R.id.startTime);
        endTimeText = (TextView) findViewById(R.id.endTime);
        recyclerView = (RecyclerView) findViewById(R.id.typeRecyclerView);
        resetText = (TextView) findViewById(R.id.reset);
        submitText = (TextView) findViewById(R.id.submit);
        setupAdapter();
        bindClicks();
    }

    private void bindClicks() {
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 targets the start date and 0 the end date in showDatePicker.
                showDatePicker(1);
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(0);
            }
        });

        resetText.setOnClickListener(v -> clearSelection());

        submitText.setOnClickListener(v -> {
            if (okListener != null) {
                // With nothing selected the result is typeId -1, named "全部" when the list has
                // entries and "" when it is empty. The first selected item wins, so picking the
                // leading 全部 entry sends that entry's value and name.
                int typeId = -1;
                String typeName = "";
                if (typeList != null && typeList.size() > 0) {
                    typeName = "全部";
                    for (int i = 0; i < typeList.size(); i++) {
                        MeetingTypeBean.ListBean bean = typeList.get(i);
                        if (bean.isSelect()) {
                            typeId = bean.getValue();
                            typeName = bean.getName();
                            break;
                        }
                    }
                }
                okListener.onSelected(startTime, endTime, typeId, typeName);
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
    }

    public void reset() {
        clearSelection();
    }

    final void clearSelection() {
        // Zero marks both dates as unset, matching the fields' initial values.
        startTime = 0;
        endTime = 0;
        // The null checks let this run before onCreate has found the views.
        if (startTimeText != null) startTimeText.setText("开始时间");
        if (endTimeText != null) endTimeText.setText("结束时间");

        if (typeList != null && typeList.size() > 0) {
            for (MeetingTypeBean.ListBean b : typeList) b.setSelect(false);
        }
        // Redraws the grid so cleared selections disappear.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The picker is attached inside this popup as its decor view, shows only year, month and day
     * columns with seven visible rows, and uses theme colours for submit and the centre text.
     */
    private void showDatePicker(int index) {
        new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, v) -> {
            // The labels show only the date part, formatted in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            if (index == 0) {
                endTime = date.getTime();
                endTimeText.setText(sdf.format(endTime));
            } else {
                startTime = date.getTime();
                startTimeText.setText(sdf.format(startTime));
            }
        }).setItemVisibleCount(7)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .setCancelColor(getResources().getColor(R.color.color_9))
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .setDecorView(this)
                .build()
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_meeting;
    }
}
