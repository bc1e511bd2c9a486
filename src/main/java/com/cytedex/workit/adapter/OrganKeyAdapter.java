/*
 * Binds a mixed list of WorkersBean entries to three row layouts: a section title, a company
 * heading and a person row. The item type each entry reports picks the layout. Person rows show
 * the name and tag, an avatar loaded by Glide, and a check box. The box's visibility comes from
 * the mode given at construction, and its checked state comes from the entry's select flag.
 */
package com.cytedex.workit.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.AvatarUrls;

import java.util.List;

public class OrganKeyAdapter extends BaseMultiItemQuickAdapter<WorkersBean, BaseViewHolder> {
    /**
     * Only the exact string "0" shows the check box on person rows; any other value, null
     * included, hides it. It is set only in the constructor.
     */
    private String checkBoxMode;


    public OrganKeyAdapter(List<WorkersBean> data, String checkBoxMode) {
        super(data);
        this.checkBoxMode = checkBoxMode;

        // These numbers must match the values WorkersBean entries return as their item type, since
        // an unregistered type has no layout to inflate.
        addItemType(0, R.layout.item_list_title);
        addItemType(1, R.layout.item_list_company);
        addItemType(2, R.layout.org_user_item);
    }

    @Override
    protected void convert(@androidx.annotation.NonNull final BaseViewHolder helper, final WorkersBean data) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.item_title, data.getName());
                break;
            case 1:
                helper.setText(R.id.item_company_title, data.getName());
                break;
            case 2:
                // Title and company rows are not touched by the mode; only type 2 rows carry a
                // check box.
                if ("0".equals(checkBoxMode)) {
                    helper.getView(R.id.check_box).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.check_box).setVisibility(View.GONE);
                }
                final CheckBox checkBox = helper.getView(R.id.check_box);
                // Both states are set because view holders are recycled, so a reused row would
                // otherwise keep the previous person's tick; nothing here writes the box state
                // back to the entry.
                if (data.isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                helper.setText(R.id.user_name, data.getName()).setText(R.id.user_status, data.getTag());
                // The avatar is decoded at 44 dp square and cropped to a circle, with the default
                // image shown both while loading and when the load fails.
                RequestOptions requestOptions = new RequestOptions().circleCrop().override(SizeUtils.dp2px(44.0F), SizeUtils.dp2px(44.0F)).placeholder(R.mipmap.normal_avater).error(R.mipmap.normal_avater);
                Glide.with(getContext())
                        .load(AvatarUrls.avatarUrl(data.getAvatar()))
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_img));
        }
    }


}
