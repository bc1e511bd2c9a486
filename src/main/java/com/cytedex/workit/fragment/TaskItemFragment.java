/*
 * Shows and edits one ProjectItemVo handed in through newInstance's arguments. onViewCreated reads
 * the item, fills the fields and wires the listeners. From then on each edit is written straight
 * into that same item: onDateSet sets the start or end date according to pickerTarget, and the
 * rating bar or the weight dialog sets its weight. Text watchers go on the note field and, when
 * opened from AddProjectTaskActivity, on the name field. applyProjectType decides from the item's
 * type whether weight is typed as a number or picked on the rating bar, and which hint the weight
 * dialog shows.
 */
package com.cytedex.workit.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.enums.ProjectType;
import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.activity.organization.OrganizationNewActivity_;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;

public class TaskItemFragment extends Fragment implements View.OnClickListener, UiHelper.DateCallback, RatingBar.OnRatingBarChangeListener {
    ProjectType projectType;
    ProjectItemVo item;
    TextView imageView;
    LthjEditText nameEdit;
    LthjEditText contentEdit;
    LthjTextView startTimeView;
    LthjTextView endTimeView;
    LthjTextView percentageView;
    LthjTextView projectTypeView;
    RatingBar ratingBar;
    DisplayImageOptions config;
    /**
     * Weight as read at view creation; later changes go into item, not into this field.
     */
    BigDecimal weight;
    /**
     * Prompt for the weight dialog, set by applyProjectType for the working-hours and money types;
     * it stays null for the others.
     */
    String hint;
    /**
     * Caller tag from the arguments; only "AddProjectTaskActivity" changes behaviour, by showing
     * and watching the name field.
     */
    String from;
    /**
     * Which date onDateSet writes: 0 means start, any other value means end.
     */
    int pickerTarget;
    private int requestCode;
    private String imageUrl;
    private boolean needImage;

    /**
     * The item goes in as a Serializable under "itemVo"; onViewCreated needs it, so create the
     * fragment through this method.
     */
    public static TaskItemFragment newInstance(ProjectItemVo itemVo, String from) {
        TaskItemFragment fragment = new TaskItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemVo", itemVo);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the single-select people picker with request code 1; this fragment's
            // onActivityResult only passes results on to super.
            case R.id.addtask_item_imageview_layout:
                OrganizationNewActivity_.builder(getActivity())
                        .setFrom(AppConfig.PEOPLE_TYPE)
                        .setSingleSelect(true)
                        .setSelectSize(1)
                        .startForResult(1);
                break;
            case R.id.addtask_item_timeBigin:
                // Set before the picker opens, because onDateSet reads it to choose the field.
                pickerTarget = 0;
                showDatePicker(startTimeView);
                break;
            case R.id.addtask_item_timeEnd:
                pickerTarget = 1;
                showDatePicker(endTimeView);
                break;
            case R.id.addtask_item_percentage:
                // The item's weight is non-null here because onViewCreated replaced a null with
                // zero.
                showWeightDialog(item.getWeight(), hint);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.addtask_item, container, false);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Built from the float's exact binary value, so a rating of 3.5 becomes 3.5; only the item
        // changes, while the weight field keeps its old value.
        BigDecimal weight = new BigDecimal(rating);
        item.setWeight(weight);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, item stays null and the item calls below throw, so the fragment
        // depends on newInstance.
        if (bundle != null) {
            item = (ProjectItemVo) bundle.getSerializable("itemVo");
            projectType = item.getType();
            from = bundle.getString("from");
        }

        config = AppConfig.imageOptions;
        nameEdit = (LthjEditText) view.findViewById(R.id.addtask_item_name);
        contentEdit = (LthjEditText) view.findViewById(R.id.addtask_item_content);
        startTimeView = (LthjTextView) view.findViewById(R.id.addtask_item_timeBigin);
        endTimeView = (LthjTextView) view.findViewById(R.id.addtask_item_timeEnd);
        percentageView = (LthjTextView) view.findViewById(R.id.addtask_item_percentage);
        projectTypeView = (LthjTextView) view.findViewById(R.id.addtask_item_projectType);
        ratingBar = (RatingBar) view.findViewById(R.id.addtask_item_rb);

        ratingBar.setOnRatingBarChangeListener(this);
        percentageView.setOnClickListener(this);
        imageView = (TextView) view.findViewById(R.id.addtask_item_imageview);
        view.findViewById(R.id.addtask_item_imageview_layout).setOnClickListener(this);
        imageView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        nameEdit.setText(item.getName());
        contentEdit.setText(item.getNote());
        startTimeView.setText(TimeUtil.formatDateTimeCnMinute(item.getStartDate()));
        endTimeView.setText(TimeUtil.formatDateTimeCnMinute(item.getEndDate()));
        weight = item.getWeight();
        // A missing weight becomes zero and is written back, so the dialog, the rating bar and the
        // percentage text never see null.
        if (weight == null) {
            weight = new BigDecimal("0");
            item.setWeight(weight);
        }
        // floatValue gives text such as "12.0" for a weight of 12.
        percentageView.setText("" + weight.floatValue());
        applyProjectType(projectType);
        if ("AddProjectTaskActivity".equals(from)) {
            nameEdit.setVisibility(View.VISIBLE);
            nameEdit.addTextChangedListener(new NameTextWatcher(this));
        }
        contentEdit.addTextChangedListener(new NoteTextWatcher(this));
        // The worker's name shows in imageView only when the item has a worker; otherwise the
        // layout's text stays.
        WorkerVo worker = item.getWorker();
        if (worker != null) {
            imageView.setText(worker.getName());
        }
    }

    public void showDatePicker(LthjTextView view) {
        // The picker starts at the date parsed from the view's current text, and the result comes
        // back through onDateSet.
        Long defaultTime = TimeUtil.parseDateTimeCn(view.getText().toString());
        UiHelper.getInstance().showDatePickerWithDate(getActivity(), view, defaultTime);
        UiHelper.getInstance().setDateCallback(this);
    }

    public void showWeightDialog(BigDecimal percentage, String hint) {
        EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(hint);
        input.setBackground(null);
        input.setText("" + percentage.floatValue());
        // 设置光标到输入的末尾。
        input.setSelection(("" + percentage.floatValue()).length());
        // The positive button gets a null listener here and its real one after show(), because
        // getButton only returns the button once the dialog is shown. Replacing the listener stops
        // a click from closing the dialog on its own, so WeightDialogClickListener closes it only
        // for valid input.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle(hint)
                .setView(input)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new NoOpDialogClickListener(this))
                .show();
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setOnClickListener(new WeightDialogClickListener(this, input, dialog));
    }

    @Override
    public void onDateSet(long date) {
        String time = TimeUtil.formatDateTimeCnMinute(date);
        // 0 writes the start date; any other value writes the end date.
        if (0 == pickerTarget) {
            startTimeView.setText(time);
            item.setStartDate(date);
        } else {
            endTimeView.setText(time);
            item.setEndDate(date);
        }
    }

    public void applyProjectType(ProjectType projectType) {
        // A null type throws here. workinghours and money keep the numeric weight text and set the
        // dialog hint. priority swaps that text for the rating bar, set from the weight. Other
        // types change nothing and leave hint null.
        switch (projectType) {
            case workinghours:
                hint = "请输入任务的工时";
                projectTypeView.setText("工时");
                break;
            case money:
                hint = "请输入任务资金";
                projectTypeView.setText("资金");
                break;
            case priority:
                percentageView.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
                projectTypeView.setText("重要度");
                ratingBar.setRating(item.getWeight().floatValue());
                break;
            default:
                break;
        }
    }
}
