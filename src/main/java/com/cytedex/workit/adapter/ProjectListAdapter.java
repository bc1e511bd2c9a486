/*
 * Renders project summaries in a list: the note, the time span, the first approver's name, a state
 * label and the owner's avatar. Projects in state 2 also show a round progress bar. updateProjects
 * either replaces the whole list or appends a page, depending on its type argument, and then
 * notifies so getView rebuilds rows from projects. Date formatting, progress colors and state text
 * come from TimeUtil and UiHelper.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.FlowApprovalVo;
import com.cytedex.rest.domain.vo.ProjectSimple;
import com.cytedex.rest.domain.vo.WorkerSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.RoundProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProjectListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions = AppConfig.imageOptions;
    private Context context;

    private ArrayList<ProjectSimple> projects = new ArrayList<ProjectSimple>();

    public static class ProjectViewHolder {
        ImageView imageView;
        LthjTextView name;
        LthjTextView state;
        LthjTextView time;
        LthjTextView content;
        RoundProgressBar progress;
    }

    public ProjectListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Type 1 replaces the list and any other value appends to it. For example, with 10 rows shown,
     * appending 10 more gives 20. The type must be non-null, since it is unboxed for the
     * comparison.
     */
    public void updateProjects(ArrayList<ProjectSimple> projects, Integer type) {
        if (type == 1) {
            // Kept by reference, so a later append also adds to the list the caller passed with
            // type 1.
            this.projects = projects;
        } else {
            this.projects.addAll(projects);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public ProjectSimple getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder holder = new ProjectViewHolder();
        // A new row is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.project_item, null);
        holder.content = (LthjTextView) convertView.findViewById(R.id.project_item_content);
        holder.time = (LthjTextView) convertView.findViewById(R.id.proejct_item_time);
        holder.name = (LthjTextView) convertView.findViewById(R.id.project_item_name);
        holder.state = (LthjTextView) convertView.findViewById(R.id.project_item_state);
        holder.imageView = (ImageView) convertView.findViewById(R.id.project_item_image);
        holder.progress = (RoundProgressBar) convertView.findViewById(R.id.project_progress);
        convertView.setTag(holder);
        ProjectSimple project = projects.get(position);
        holder.content.setText(project.getNote());
        Long start = project.getStartDate();
        Long end = project.getEndDate();
        String str_start = TimeUtil.formatDateTimeCnMinute(start);
        String str_end = TimeUtil.formatDateTimeCnMinute(end);
        // Start and end are each formatted to the minute and joined by a hyphen.
        holder.time.setText(str_start + "-" + str_end);

        // The approvals must be a non-null ArrayList, and the first entry's worker supplies the
        // name shown.
        ArrayList<FlowApprovalVo> vos = (ArrayList<FlowApprovalVo>)project.getApprovals();
        // With no approvals, the name view keeps its layout default text.
        if (vos.size() != 0) {
            WorkerSimple  workerSimple = vos.get(0).getWorker();
            holder.name.setText(workerSimple.getName());
        }
        Integer state = project.getState();
        // State 2 is the only case that shows the progress bar. The state is unboxed here, so it
        // must be non-null.
        if (state == 2) {
            holder.progress.setVisibility(View.VISIBLE);
            Integer percentage = project.getPercentage();
            holder.progress.setProgress(percentage);
            // The bar's colors are then chosen by UiHelper from the start and end timestamps.
            UiHelper.getInstance().updateProgressColors(context,start,end,holder.progress);
        } else {
            // GONE rather than INVISIBLE removes the bar's space from the row.
            holder.progress.setVisibility(View.GONE);
        }

        // The same state value sets the status text for every row, including rows in state 2.
        UiHelper.getInstance().setApprovalStatusText(state,holder.state);

        // The avatar comes from the project's own worker, not from the approval worker whose name
        // is shown.
        String url = project.getWorker().getAvatar();
        String avatarUrl = UiHelper.getInstance().toFullUrl(url);
        ImageLoader.getInstance().displayImage(avatarUrl, holder.imageView, imageOptions);
        return convertView;
    }
}
