/*
 * Shows a paged list of leave requests, with the start time, a fixed type label, the note, the
 * approvers' names, a status and the requester's avatar. updateItems replaces the list for page 1
 * and appends to it for later pages, then redraws. getView builds each row from the request at
 * that position.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.LeaveSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkLeaveAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	private ArrayList<LeaveSimple> items = new ArrayList<LeaveSimple>();

	public WorkLeaveAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		imageOptions = AppConfig.imageOptions;
	}

	/**
	 * pageIndex must not be null, because comparing it to 1 unboxes it. Page 1 adopts the caller's
	 * list itself. Later pages call addAll on that same list, so the caller's page-1 list grows as
	 * well.
	 */
	public void updateItems(ArrayList<LeaveSimple> items, Integer pageIndex) {
		if (pageIndex == 1) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LeaveSimple getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WorkLeaveViewHolder holder = new WorkLeaveViewHolder();
		convertView = inflater.inflate(R.layout.work_item, null);
		holder.time = (LthjTextView) convertView.findViewById(R.id.work_item_time);// 时间
		holder.type = (LthjTextView) convertView.findViewById(R.id.work_item_type);// 类型
		holder.content = (LthjTextView) convertView.findViewById(R.id.work_item_content);// 内容
		holder.name = (LthjTextView) convertView.findViewById(R.id.work_item_name);// 名字组
		holder.state = (LthjTextView) convertView.findViewById(R.id.work_item_state);// 状态
		holder.image = (ImageView) convertView.findViewById(R.id.work_item_image);
		convertView.setTag(holder);
		final LeaveSimple simple = items.get(position);
		// The row's time shows only the request's start time, formatted down to the minute.
		String timeStr=TimeUtil.formatDateTimeCnMinute(simple.getStar());
		holder.time.setText(timeStr);
		holder.type.setText("请假单");
		holder.content.setText(simple.getNote());

		// Approver names are joined with a two-space prefix each, so approvers A and B give "  A
		// B". With null approvals the text stays empty.
		String name = "";
		ArrayList<FlowApprovalVo> approvals = (ArrayList) simple.getApprovals();
		if (approvals != null) {
			for (int i = 0; i < approvals.size(); i++) {
				name = name + "  " + approvals.get(i).getWorker().getName();
			}
		}
		holder.name.setText(name);
		// The status text for each state is chosen inside UiHelper.
		UiHelper.getInstance().setApprovalStatusText(simple.getState(), holder.state);

		// The avatar shown belongs to the request's worker, not to any approver.
		String avaUrl = UiHelper.getInstance().toFullUrl(simple.getWorker().getAvatar());
		ImageLoader.getInstance().displayImage(avaUrl, holder.image, imageOptions);
		return convertView;
	}

	public static class WorkLeaveViewHolder {
		LthjTextView time;
		LthjTextView type;
		LthjTextView content;
		LthjTextView name;
		LthjTextView state;
		ImageView image;
	}
}
