/*
 * Presents tasks in an expandable list grouped by day: each TaskDayVo is a group headed by its
 * title, and its tasks are the children. updateDays loads pages, replacing the days on page 1 and
 * appending later pages. getLastDay exposes the final loaded day. Child rows show the task note,
 * title, worker line and image, and both group and child views are inflated fresh on each call.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.TaskDayVo;
import com.cytedex.rest.domain.vo.TaskVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TaskExpandableAdapter extends BaseExpandableListAdapter {

	ArrayList<TaskDayVo> days;
	private DisplayImageOptions displayOptions;
	private Context context;
	private LayoutInflater inflater;

	public TaskExpandableAdapter(Context context) {
		days = new ArrayList<TaskDayVo>();
		this.context = context;
		inflater = LayoutInflater.from(context);
		displayOptions = AppConfig.imageOptions;

	}

	/**
	 * On page 1 the caller's list itself becomes days, so getDays returns that shared object and
	 * later pages append into it.
	 */
	public void updateDays(ArrayList<TaskDayVo> days, Integer page) {
		if (page.intValue() == 1) {
			this.days = days;
		} else {
			this.days.addAll(days);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns null on an empty list instead of throwing, so callers must check before use.
	 */
	public TaskDayVo getLastDay() {
		if (days.size() != 0) {
			return days.get(days.size() - 1);
		}
		return null;
	}

	@Override
	public TaskVo getChild(int groupPosition, int childPosition) {
		return days.get(groupPosition).getTasks().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {
		TaskChildHolder holder = new TaskChildHolder();
		view = inflater.inflate(R.layout.task_item, null);
		holder.typeView = (LthjTextView) view.findViewById(R.id.task_item_type);
		holder.contentView = (LthjTextView) view
				.findViewById(R.id.task_item_content);
		holder.imageView = (ImageView) view
				.findViewById(R.id.task_item_imageview);
		holder.nameView = (LthjTextView) view.findViewById(R.id.task_item_name);

		view.setTag(holder);
		// Looks up the same task as getChild. Both throw if a day's task list is shorter than
		// childPosition.
		TaskVo taskVo = days.get(groupPosition).getTasks().get(childPosition);
		holder.contentView.setText(taskVo.getNote());
		// With no worker, the name line keeps the layout's own text. With a worker, catalog must
		// be non-null, since it is unboxed.
		if (taskVo.getWorker() != null) {
			if (taskVo.getCatalog().intValue() == 2) {
				// For catalog 2 the line becomes " (A年第B周) name job", where A and B are the two
				// TimeUtil results from the task's start date. Any other catalog gives just "name
				// job".
				holder.nameView.setText(" (" + TimeUtil.formatDateCnFromString(taskVo.getStartDate())
								+ "年第" 
								+ TimeUtil.reformatYearMonth(taskVo.getStartDate())
								+ "周) "
								+ taskVo.getWorker().getName() + " "
								+ taskVo.getWorker().getJob());

			} else {
				holder.nameView.setText(taskVo.getWorker().getName() + " "
						+ taskVo.getWorker().getJob());
			}

		}
		holder.typeView.setText(taskVo.getTitle());

		String avatarUrl = UiHelper.getInstance().toFullUrl(taskVo.getImg());
		ImageLoader.getInstance().displayImage(
				avatarUrl,
				holder.imageView, displayOptions);
		taskVo.getCatalog();
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return days.get(groupPosition).getTasks().size();
	}

	@Override
	public TaskDayVo getGroup(int groupPosition) {
		return days.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return days.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		TaskGroupHolder holder = new TaskGroupHolder();
		view = inflater.inflate(R.layout.textview, null);
		holder.titleView = (LthjTextView) view.findViewById(R.id.textView_tv);
		view.setTag(holder);
		holder.titleView.setText(days.get(groupPosition).getTitle());
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	class TaskChildHolder {
		LthjTextView typeView;
		LthjTextView contentView;
		ImageView imageView;
		LthjTextView nameView;
	}

	class TaskGroupHolder {
		LthjTextView titleView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	public ArrayList<TaskDayVo> getDays() {
		return days;
	}

	/**
	 * Maps codes 1 to 5 to fixed labels. Any other code leaves the view's current text unchanged,
	 * and a null code throws on unboxing.
	 */
	public void setTypeLabel(Integer type, LthjTextView typeView) {
		if (type.intValue() == 1) {
			typeView.setText("请假单");
		}
		if (type.intValue() == 2) {
			typeView.setText("工作计划");
		}
		if (type.intValue() == 3) {
			typeView.setText("项目");
		}
		if (type.intValue() == 4) {
			typeView.setText("邮箱审批");
		}
		if (type.intValue() == 5) {
			typeView.setText("工作总结");
		}
	}

}
