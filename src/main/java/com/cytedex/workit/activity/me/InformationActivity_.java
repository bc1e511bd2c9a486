/*
 * Concrete subclass of InformationActivity that reads a WorkLoginVo from the launch intent and
 * binds the profile views. It wires a click listener for each editable row, routes request code 2
 * replies to updateInfoField and moves image uploads onto BackgroundExecutor. The extra is read
 * during registration in onCreate and again whenever setIntent replaces the intent. Layout binding
 * follows the notifier sequence, ending in initView.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.model.WorkLoginVo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.File;

public final class InformationActivity_ extends InformationActivity implements HasViews, OnViewChangedListener
{

    /**
     * EXTRA_LOGIN_VO matches the "loginVo" key used by loadLoginVo and withLoginVo. EXTRA_CONTENT
     * matches the key that onActivityResult reads.
     */
    public static final String EXTRA_LOGIN_VO = "loginVo";

    public static final String EXTRA_CONTENT = "content";

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    // Lets the background task run the base implementation instead of this override
    static void accessSuperUploadImage(InformationActivity_ activity, File file) {
        activity.superProcessFile(file);
    }

    /**
     * Leaves loginVo unchanged when there are no extras or no loginVo key. Otherwise it casts the
     * serialized value, so the extra must be a WorkLoginVo.
     */
    private void loadLoginVo() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!=null) {
            {
                {
                    {
                        if (extras_.containsKey("loginVo")) {
                            loginVo = (WorkLoginVo) extras_.getSerializable("loginVo");
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 2 is handled. A null intent or null extras fall back to an empty Bundle,
     * so content becomes null instead of throwing. updateInfoField still receives the result code;
     * a child that returns no Intent gives, for example, RESULT_CANCELED with null content.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==2) {
            {
                Bundle _extras = (data!=null&&data.getExtras()!=null) ?data.getExtras() : new Bundle();
                String content = _extras.getString("content");
                updateInfoField(resultCode, content);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // registerViewListener runs while viewInjector is current, so the listener lands on it. It
        // also sets loginVo before super.onCreate runs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.information);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        viewInjector.notifyViewChanged(this);
    }

    /**
     * Rereads the extra so loginVo follows the new intent. Without a loginVo key in the new
     * intent, the old value stays.
     */
    @Override
    public void setIntent(Intent _intent) {
        super.setIntent(_intent);
        loadLoginVo();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadLoginVo();
    }

    public static InformationActivityBuilder newBuilder(Context context) {
        return new InformationActivityBuilder(context);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        viewInjector.notifyViewChanged(this);
    }

    public static InformationActivityBuilder newBuilder(Fragment fragment) {
        return new InformationActivityBuilder(fragment);
    }

    public static class InformationActivityBuilder
            extends ActivityIntentBuilder<InformationActivityBuilder> {

        private Fragment fragment;

        public InformationActivityBuilder(Context context) {
            super(context, InformationActivity_.class);
        }

        public InformationActivityBuilder(Fragment fragment) {
            super (fragment.getActivity(), InformationActivity_.class);
            this.fragment = fragment;
        }

        /**
         * The result goes to the fragment if there is one, otherwise to an Activity context with
         * options. A plain Context starts the activity without any result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the value under the loginVo key that loadLoginVo reads back through
         * getSerializable.
         */
        public InformationActivityBuilder withLoginVo(WorkLoginVo value) {
            super.extra("loginVo", value);
            return this;
        }

    }

    /**
     * Profile fields are bound before the row listeners and initView. Each of the five row layouts
     * gets its own listener bound to this activity, and a row missing from the layout gets none.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        avatarView = (ImageView) finder.internalFindViewById(R.id.infomation_image);
        cardImage = (ImageView) finder.internalFindViewById(R.id.img_card);
        nameView = (TextView) finder.internalFindViewById(R.id.infomation_Name);
        idNoView = (TextView) finder.internalFindViewById(R.id.infomation_IdNo);
        sexView = (TextView) finder.internalFindViewById(R.id.infomation_sex);
        phoneView = (TextView) finder.internalFindViewById(R.id.infomation_phone);
        companyView = (TextView) finder.internalFindViewById(R.id.infomation_companyName);
        jobView = (TextView) finder.internalFindViewById(R.id.infomation_job);
        departmentView = (TextView) finder.internalFindViewById(R.id.infomation_department);
        {
            View view = finder.internalFindViewById(R.id.infomation_job_layout);
            View view1 = finder.internalFindViewById(R.id.infomation_idNo_layout);
            View view2 = finder.internalFindViewById(R.id.infomation_sex_layout);
            View view3 = finder.internalFindViewById(R.id.information_user_layout);
            View view4 = finder.internalFindViewById(R.id.infomation_department_layout);
            if (null!=view) {
                view.setOnClickListener (new InfoNameClickListener(this));
            }
            if (null!=view1) {
                view1.setOnClickListener (new InfoIdClickListener(this));
            }
            if (null!=view2) {
                view2.setOnClickListener (new InfoSexClickListener(this));
            }
            if (null!=view3) {
                view3.setOnClickListener (new InfoAvatarClickListener(this));
            }
            if (null!=view4) {
                view4.setOnClickListener (new InfoCompanyClickListener(this));
            }
        }
        initView();
    }

    /**
     * Does not upload on the calling thread. It queues an UploadTask on BackgroundExecutor with a
     * zero delay, passing this activity and the file.
     */
    @Override
    public void uploadImage(File file) {
        BackgroundExecutor.execute(new UploadTask(this, "", 0L, "", file));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        viewInjector.notifyViewChanged(this);
    }

    /**
     * findViewById returns null for missing ids, which the row checks in onViewChanged allow for.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void superProcessFile(File file) {
        // Calls the base uploadImage directly. Calling uploadImage on this class would just queue
        // another background task.
        super.uploadImage(file);
    }

}
