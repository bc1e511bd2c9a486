/*
 * Lists discussion members by user id, with an add button in one extra slot after the last member.
 * Each member row is looked up in the local WorkerDao. When a record is found, its name and avatar
 * are shown. When none is found, the name is blanked and the avatar is fetched by a
 * WorkerAvatarThread. setUserIds swaps in a new id list and redraws. loadLoginAvatar posts a
 * WorkerAvatarRunnable to the Handler made in the constructor, so it runs on the thread that built
 * the adapter.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.database.WorkerDao;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedList;

//讨论组-》添加管理者-》从讨论中添加管理者的列表
//列表末尾有一个+号的btn,也占一个位置
public class DiscussionAdminAdapter extends BaseAdapter {
    private Context context;

    private LinkedList<String> userIds;
    private LayoutInflater inflater;
    DisplayImageOptions imageLoader;
    private WorkerDao workerRepo;
    private Handler handler;

    public DiscussionAdminAdapter(Context context) {
        this.context = context;
        this.userIds = new LinkedList<>();
        inflater = LayoutInflater.from(context);
        workerRepo = new WorkerDao(context);

        handler = new Handler();
        imageLoader=AppConfig.imageOptions;
    }

    /**
     * The extra row is the add button, so three member ids give four rows, and position 3 is the
     * button.
     */
    public int getCount() {

        //多一个+号
        return userIds.size() + 1;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled via the holder stored in the view tag, so every field of a reused row is
     * overwritten below.
     */
    public View getView(int position, View view, ViewGroup parent) {
        AdminViewHolder holder;
        if (view == null) {
            holder = new AdminViewHolder();
            view = inflater.inflate(R.layout.discussionadmin_item, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.discussionAdmin_item_usericon);
            holder.nameView = (LthjTextView) view.findViewById(R.id.discussionAdmin_item_username);
            view.setTag(holder);
        } else {
            holder = (AdminViewHolder) view.getTag();
        }

        // The slot whose position equals the list size is always the add button rather than a
        // member.
        if (position == userIds.size()) {
            holder.avatarView.setImageResource(R.drawable.discussion_add);
            holder.nameView.setText("");
        } else {
            String id = userIds.get(position);
            ArrayList<WorkerVo> list = workerRepo.queryWorkers(id);
            // When the worker is not in the local database, the avatar loads on another thread and
            // the name view is cleared here.
            if (list.size() == 0) {
                holder.nameView.setText("");
                loadAvatar(id, holder.avatarView);//本地找不到该成员，就开启线程加载头像
            } else {
                WorkerVo worker = list.get(0);
                String name = worker.getName();
                holder.nameView.setText(name);
                String avatar = worker.getAvatar();
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(avatar, holder.avatarView, AppConfig.imageOptions);

            }
        }

        return view;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear on the next
     * redraw; passing null makes getCount throw.
     */
    public void setUserIds(LinkedList<String> ids) {
        this.userIds = ids;
        notifyDataSetChanged();
    }

    /**
     * Valid only for member positions; the add button's position equals userIds.size(), which is
     * past the end of the list.
     */
    public String getItem(int position) {
        return userIds.get(position);
    }

    static class AdminViewHolder {
        ImageView avatarView;
        LthjTextView nameView;
    }

    //运行子线程请求用户的头像
    public void loadAvatar(String userId, ImageView avatarView) {
        Thread thread = new WorkerAvatarThread(this, userId, avatarView);
        thread.start();
    }
    //把image放在视图中
    public void loadLoginAvatar(WorkLoginVo user, ImageView avatarView) {
        handler.post(
                new WorkerAvatarRunnable(this, user, avatarView));
    }
}
