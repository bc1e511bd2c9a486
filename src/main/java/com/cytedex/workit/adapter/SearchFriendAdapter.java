/*
 * Displays friend search results with the avatar, the name with its first character masked, the
 * phone number, and an icon that reflects the friendship state. setFriends copies the results into
 * the adapter's own list and redraws. getItem and getFriends expose that list to click handlers.
 * Rows are rebuilt from scratch on every getView call.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.vo.WorkerFriendSearchVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchFriendAdapter extends BaseAdapter {

    private DisplayImageOptions imageOptions;

    /**
     * Created once in the constructor and afterwards only cleared and refilled, so a reference
     * handed out by getFriends stays current.
     */
    private ArrayList<WorkerFriendSearchVo> friends;
    private LayoutInflater inflater;

    public SearchFriendAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.friends = new ArrayList<>();
        imageOptions = AppConfig.imageOptions;
    }

    public void setFriends(ArrayList<WorkerFriendSearchVo> friends) {
        // Copying instead of adopting the list means later changes to the caller's list do not
        // affect the adapter. The argument must be non-null.
        this.friends.clear();
        this.friends.addAll(friends);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public WorkerFriendSearchVo getItem(int position) {
        return friends.get(position);
    }

    public ArrayList<WorkerFriendSearchVo> getFriends() {
        // Returns the live internal list, not a copy.
        return friends;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFriendViewHolder holder = new SearchFriendViewHolder();
        // convertView is replaced by a fresh inflate, so the tag holder is never read back.
        convertView = inflater.inflate(R.layout.search_friend_item, null);

        holder.arrow = convertView.findViewById(R.id.mail_email_arrow);
        holder.avatar = convertView.findViewById(R.id.search_friend_item_imageview);
        holder.name = convertView.findViewById(R.id.search_friend_item_name);
        holder.phone = convertView.findViewById(R.id.search_friend_item_phone);

        convertView.setTag(holder);
        WorkerFriendSearchVo s = friends.get(position);
        String avatarUrl = UiHelper.getInstance().toFullUrl(s.getAvatar());
        ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar, imageOptions);

        // 姓名首字用*遮挡
        String name = s.getName();
        // For example, "Alice" becomes "*lice". An empty name becomes "*" because replace clamps
        // the end index, and a null name fails here.
        StringBuilder sb = new StringBuilder(name);
        sb.replace(0, 1, "*");
        holder.name.setText(sb.toString());

        // The phone number is shown unmasked.
        holder.phone.setText(s.getPhone());

        // 按好友状态显示不同图标
        if (s.getState() == 0) {
            // State 0 gets the add icon; any other value, such as 1 or 2, gets the in-progress
            // icon.
            holder.arrow.setImageDrawable(convertView.getResources().getDrawable(
                    R.drawable.add_friend_icon));
        } else {
            holder.arrow.setImageDrawable(convertView.getResources().getDrawable(
                    R.drawable.friends_ing));
        }

        return convertView;
    }

    public class SearchFriendViewHolder {

        ImageView arrow;
        ImageView avatar;
        LthjTextView name;
        LthjTextView phone;
    }

}
