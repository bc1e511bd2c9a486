/*
 * Binds BorrowBean rows to RecyclerView items that all use one layout. Two values fixed at
 * construction decide the layout of each row: the type string picks which bean field goes into
 * which text view, and the mode number picks colours and which avatar image is visible. Each
 * holder gets an ItemClickListener3, which reads the adapter's public listener field at click time
 * and passes on the row position. setData swaps in a new list and redraws every row.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytedex.workit.R;
import com.cytedex.workit.model.BorrowBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

import java.util.List;

public class BorrowAdapter extends RecyclerView.Adapter<BorrowAdapter.BorrowViewHolder>{


    /**
     * Held by reference, not copied. The constructor and setData keep the caller's list, so
     * getItemCount and binding see whatever it holds at that moment.
     */
    private List<BorrowBean> items;
    private Context context;
    /**
     * Only the exact value "1" selects the first arrangement of fields in onBindViewHolder; any
     * other value, null included, takes the else branch.
     */
    private String type;
    /**
     * Compared against 1 and 2; every other value falls to the last branch of each block.
     */
    private int mode;
    /**
     * Public so ItemClickListener3 can read it on each click; while it is null, clicks do nothing.
     */
    public  OnItemClickListener2 listener;

    public BorrowAdapter(List<BorrowBean> models, Context context, String type, int mode) {
        this.items = models;
        this.context = context;
        this.type=type;
        this.mode=mode;
    }


    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    class BorrowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inside onBindViewHolder, holder.type is this TextView, while the bare name type is the
         * adapter's String.
         */
        TextView type,company,name,status;
        ImageView nameImg,statusImg;

        public BorrowViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tx_type);
            company = itemView.findViewById(R.id.tx_company);
            nameImg = itemView.findViewById(R.id.tx_name_img);
            statusImg = itemView.findViewById(R.id.status_img);
            name = itemView.findViewById(R.id.tx_name);
            status = itemView.findViewById(R.id.tx_ststus);
            // Built once per holder. It looks up the listener and the position only when clicked,
            // so it stays valid after the holder is rebound to other rows.
            itemView.setOnClickListener(new ItemClickListener3(this, BorrowAdapter.this));

        }
    }





    @Override
    public void onBindViewHolder(@NonNull BorrowViewHolder holder, int pos) {
        BorrowBean bean = items.get(pos);
        // For type "1", name shows the loan status and status shows the worker name; the mode then
        // picks the text colour and which avatar image shows.
        if ("1".equals(type))
        {
            holder.type.setText(bean.getGoodsName());
            holder.company.setText(bean.getCommpanyName());
            holder.name.setText(bean.getJyStatus());
            holder.status.setText(bean.getWorkName());
            if (1 ==mode )
            {
                // Mode 1 shows the avatar in statusImg and hides nameImg.
                holder.name.setTextColor(context.getResources().getColor(R.color.color_9));
                holder.statusImg.setVisibility(View.VISIBLE);
                holder.nameImg.setVisibility(View.GONE);

            }else if (2 == mode)
            {
                holder.name.setTextColor(context.getResources().getColor(R.color.color_theme));
                // Mode 2 overwrites the worker name set above with a fixed label and the expected
                // return date.
                holder.status.setText("预计归还时间："+bean.getYjghDate());
                holder.statusImg.setVisibility(View.GONE);
                holder.nameImg.setVisibility(View.GONE);

            }else {
                // Any other mode shows the actual return date the same way and hides both images.
                holder.status.setText("归还时间："+bean.getSjghDate());
                holder.statusImg.setVisibility(View.GONE);
                holder.nameImg.setVisibility(View.GONE);

            }
        }else {
            holder.type.setText(bean.getGoodsName());
            holder.company.setText(bean.getCommpanyName());
            holder.name.setText(bean.getJyStatus());
            // For other types in mode 1, the worker name moves into name with the text style
            // applied, the avatar shows in nameImg, and the status line is hidden.
            if (1 ==mode )
            {
                holder.status.setVisibility(View.GONE);
                holder.statusImg.setVisibility(View.GONE);
                holder.nameImg.setVisibility(View.VISIBLE);
                holder.name.setText(bean.getWorkName());
                holder.name.setTextAppearance(context, R.style.text);

            }else if (2 == mode)
            {
                // Mode 2 puts the loan status into status and the worker name into name.
                holder.status.setText(bean.getJyStatus());
                holder.name.setText(bean.getWorkName());
                holder.statusImg.setVisibility(View.GONE);

            }else {
                holder.type.setTextColor(context.getResources().getColor(R.color.color_6));
                holder.statusImg.setVisibility(View.GONE);
                holder.name.setText(bean.getWorkName());
                holder.status.setText("归还时间："+bean.getSjghDate());

            }
        }
        // Both image views get the same avatar load whatever their visibility, so only the branch
        // above decides which one is seen.
        Glide.with(context).load(UrlUtil.toFullUrl(bean.getWorkerAvatar())).apply(ImageLoader.avatarOptions(25)).into(holder.nameImg);
        Glide.with(context).load(UrlUtil.toFullUrl(bean.getWorkerAvatar())).apply(ImageLoader.avatarOptions(25)).into(holder.statusImg);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setData(List<BorrowBean> models)
    {
        this.items =models;
        // A full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BorrowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView can add the item
        // itself.
        return new BorrowAdapter.BorrowViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_appro_item,parent,false));
    }

}
