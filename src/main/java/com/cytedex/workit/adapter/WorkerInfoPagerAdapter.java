/*
 * Pages through worker profile cards in a ViewPager. instantiateItem builds each page with
 * createItemView, adds it to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem depend on that identity. Each card shows avatar, company,
 * department, name, email, phone, landline and a tag cloud. The phone can be masked depending on
 * the worker's showPhone flag.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.R;
import com.cytedex.workit.utils.AppConfig;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjTextView;
import com.cytedex.workit.view.library.TagCloudAdapter;
import com.cytedex.workit.view.library.TagCloudLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WorkerInfoPagerAdapter extends PagerAdapter {
    PopupWindow popupWindow;
    private Integer currentPage = 0;
    private Context context;

    private ArrayList<WorkerVo> workers;
    private LayoutInflater inflater;
    private DisplayImageOptions imageOptions;//显示图片设置

    public WorkerInfoPagerAdapter(Context context, ArrayList<WorkerVo> workers) {
        this.context = context;
        this.workers = workers;
        // Pages use the rounded image options rather than the plain ones used by the list
        // adapters.
        this.imageOptions = AppConfig.roundedOptions;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * 返回要滑动的VIew的个数
     */
    @Override
    public int getCount() {
        return workers.size();
    }

    /**
     * 来判断显示的是否是同一个页面，这里我们将两个参数相比较返回即可
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    /**
     * 页面销毁时从容器中移除视图
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast to View holds because each key object is the page view added in
        // instantiateItem.
        container.removeView((View) object);
    }

    /**
     * 创建页面视图并加入容器，然后作为返回值返回
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added to the container before it is returned, so the pager finds it attached
        // when it checks isViewFromObject.
        View imageView = createItemView(position);
        container.addView(imageView);
        return imageView;
    }

    /**
     * Inflates a new card for each position and fills it from the worker at that index. position
     * must be below getCount.
     */
    public View createItemView(Integer position) {
        View item_view = inflater.inflate(R.layout.infofragment_item, null);
        // Every card gets its own DismissClickListener built with this adapter, so a tap anywhere
        // on the card goes through it.
        item_view.setOnClickListener(new DismissClickListener(this));

        ImageView avatar = (ImageView) item_view.findViewById(R.id.pop_imageview);

        TextView company = (HuaWenZhongSongTextView) item_view.findViewById(R.id.pop_companyName);
        TextView department = (HuaWenZhongSongTextView) item_view.findViewById(R.id.pop_department);
        TextView name = (HuaWenZhongSongTextView) item_view.findViewById(R.id.pop_name);
        TextView email = (LthjTextView) item_view.findViewById(R.id.pop_email);
        TextView phone = (LthjTextView) item_view.findViewById(R.id.pop_phone);
        TextView fixed_phone = (LthjTextView) item_view.findViewById(R.id.pop_fixedPhone);

        WorkerVo vo = workers.get(position);

        //显示头像
        String avaUrl = UiHelper.getInstance().toFullUrl(vo.getAvatar());
        ImageLoader.getInstance().displayImage(avaUrl, avatar, imageOptions);

        company.setText(vo.getCompany());//公司
        department.setText(vo.getDepartment());
        name.setText(vo.getName());//名字
        email.setText(vo.getEmail());//邮箱
        // Only showPhone equal to 0 masks the number with asterisks. Null, or any other value,
        // shows the real phone.
        Integer showPhone = vo.getShowPhone();
        if (showPhone != null) {
            if (showPhone == 0) {
                phone.setText("***********");
            } else {
                phone.setText(vo.getPhone());
            }
        } else {
            phone.setText(vo.getPhone());
        }

        fixed_phone.setText(vo.getMobile());//座机

        TagCloudLayout container = (TagCloudLayout) item_view.findViewById(R.id.container);
        // Tags are cast to ArrayList before being handed to the TagCloudAdapter, so getTags must
        // return an ArrayList instance.
        ArrayList<WorkerTagVo> tagSelect = (ArrayList<WorkerTagVo>) vo.getTags();
        container.setAdapter(new TagCloudAdapter(context, tagSelect));
        return item_view;
    }
}
