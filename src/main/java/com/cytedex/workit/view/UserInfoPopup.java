/*
 * Centered popup that shows one worker's avatar, name, tag and phone next to a company name. All
 * the views are filled in onCreate from the worker and name given to the constructor. Tapping the
 * call icon passes the worker's phone to the listener set through setOnCallPhone, which must be
 * set before any tap.
 */
package com.cytedex.workit.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.cytedex.workit.R;
import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;
import com.cytedex.workit.utils.ImageLoader;
import com.cytedex.workit.utils.UrlUtil;

public class UserInfoPopup extends CenterPopupView {
    private Context context;
    OnCallPhoneListener callPhoneListener;
    final WorkersBean worker;
    private final String companyName;

    public UserInfoPopup(@NonNull Context context, WorkersBean worker, String companyName) {
        super(context);
        this.context = context;
        this.worker = worker;
        this.companyName = companyName;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that onCreate looks up.
        return R.layout.layot_userinfo_dialog;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView company_name = findViewById(R.id.company_name);
        TextView user_name = findViewById(R.id.user_name);
        TextView user_status = findViewById(R.id.user_status);
        TextView user_phone = findViewById(R.id.user_phone);
        ImageView call_phone = findViewById(R.id.call_phone);
        ImageView icon_img = findViewById(R.id.icon_img);
        // The avatar path is turned into a full URL first, then loaded as a circle with size
        // argument 66.
        ImageLoader.loadCircleImage(context, UrlUtil.toFullUrl(worker.getAvatar()),icon_img, 66);
        company_name.setText(companyName);
        user_name.setText(worker.getName());
        user_status.setText(worker.getTag());
        user_phone.setText(worker.getPhone());

        // The listener field is read at click time, so setOnCallPhone may be called after onCreate
        // but must come before a tap.
        call_phone.setOnClickListener(v -> {
            callPhoneListener.dialPhone(worker.getPhone());

        });

    }

    /**
     * The callee gets the raw phone string exactly as the worker bean stores it.
     */
    public interface OnCallPhoneListener{
      void    dialPhone(String phoneNumber);
    }

    /**
     * A later call replaces the earlier listener; only one is kept.
     */
    public void setOnCallPhone(OnCallPhoneListener callPhoneListener){
            this.callPhoneListener = callPhoneListener;
    }
}
