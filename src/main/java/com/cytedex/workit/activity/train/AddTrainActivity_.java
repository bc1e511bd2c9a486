package com.cytedex.workit.activity.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;
import com.cytedex.workit.view.HuaWenZhongSongTextView;
import com.cytedex.workit.view.LthjEditText;
import com.cytedex.workit.view.LthjTextView;

import java.io.File;
import java.util.Map;

/**
 * Subclass of AddTrainActivity that binds the addtrain layout and wraps onCreateSuccess and
 * uploadTrain.
 */
public final class AddTrainActivity_ extends AddTrainActivity implements j.a.b.e.a_2, j.a.b.e.b_2 {
    private final j.a.b.e.c_2 viewHelper = new j.a.b.e.c_2();

    /**
     * Reaches the base onCreateSuccess directly; calling the override here would only re-enter it.
     */
    static void access$2900(AddTrainActivity_ activity) {
        activity.callSuperOnCreateSuccess();
    }

    @Override
    void onCreateSuccess() {

        j.a.b.f_2.a("", new HideKeyboardRunnable(this), 0);

    }



    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Only request code 1 is handled, passing the result code and data to onPhotoPicked; other
        // codes are ignored after super has run.
        switch (i) {
            case 1:
                onPhotoPicked(i2, intent);
                return;
            default:
                return;
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        // The helper is swapped in only around registration and super.onCreate, then the previous
        // one is restored; the layout is set after the restore.
        j.a.b.e.c_2 previous = j.a.b.e.c_2.a(this.viewHelper);
        registerViewListener(bundle);
        super.onCreate(bundle);
        j.a.b.e.c_2.a(previous);
        setContentView((int) R.layout.addtrain);
    }



    @Override
    public void setContentView(int i) {
        // Every setContentView overload hands this activity to the helper after super, so the new
        // content is already in place.
        super.setContentView(i);
        this.viewHelper.a(this);
    }

    static void access$3000(AddTrainActivity_ activity, File file, Map<String, Object> map) {
        activity.callSuperUploadTrain(file, map);
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewHelper.a(this);
    }

    private void registerViewListener(Bundle bundle) {
        j.a.b.e.c_2.registerOnViewChangedListener(this);
    }

    public static AddTrainActivityBuilder intent(Context context) {
        return new AddTrainActivityBuilder(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.a(this);
    }

    public static AddTrainActivityBuilder intent(Fragment fragment) {
        return new AddTrainActivityBuilder(fragment);
    }

    /**
     * Each lookup may return null; listeners are attached only to views that were found, and
     * initView runs once all fields are assigned.
     */
    @Override
    public void a(j.a.b.e.a_2 viewFinder) {
        this.contentEditText = (LthjEditText) viewFinder.a(R.id.addtrain_ed);
        this.titleTextView = (LthjTextView) viewFinder.a(R.id.addtrain_tv);
        this.imageView = (ImageView) viewFinder.a(R.id.addtrain_iv);
        this.submitButton = (HuaWenZhongSongTextView) viewFinder.a(R.id.addtrain_submit);
        View findViewById = viewFinder.a(R.id.addtrain_time_layout);
        if (findViewById != null) {
            findViewById.setOnClickListener(new TimePickerClickListener(this));
        }
        if (this.imageView != null) {
            this.imageView.setOnClickListener(new PhotoPickerClickListener(this));
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new SubmitClickListener(this));
        }
        initView();
    }

    @Override
    void uploadTrain(File file, Map<String, Object> map) {
        // The override only schedules UploadTask; the base upload is reached through access$3000,
        // not by calling uploadTrain again.
        j.a.b.c_2.a(new UploadTask(this, "", 0, "", file, map));
    }

    public static class AddTrainActivityBuilder extends j.a.b.a.a_2<AddTrainActivityBuilder> {
        private Fragment fragment;

        public AddTrainActivityBuilder(Context context) {
            super(context, AddTrainActivity_.class);
        }
        public AddTrainActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), AddTrainActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment receives the result itself; a non-Activity context starts without a request
         * code, so no result comes back.
         */
        @Override
        public j.a.b.a.f_2 a(int i) {
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.b, i);
            } else if (this.a instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.a, this.b, i, this.c);
            } else {
                this.a.startActivity(this.b);
            }
            return new j.a.b.a.f_2(this.a);
        }
    }

    private void callSuperOnCreateSuccess() {
        super.onCreateSuccess();
    }

    private void callSuperUploadTrain(File file, Map<String, Object> map) {
        super.uploadTrain(file, map);
    }
}
