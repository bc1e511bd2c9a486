/*
 * Subclass of TagActivity that reads the worker's tags from the intent, sets the tag layout, binds
 * the tag container, input and add button, and reroutes five methods through executors. loadWork,
 * deleteTag and addTag are handed to BackgroundExecutor as TagLongTask, TagIdTask and TagDtoTask,
 * while updateTags and onAddSuccess are posted to the UI thread as TagLoginRunnable and
 * TagVoRunnable. The static callSuper methods and their private superX partners give helper
 * classes a way to run TagActivity's own bodies, because a super call can only be made from inside
 * this class. The tag list is loaded before the superclass onCreate and again on each setIntent.
 */
package com.cytedex.workit.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.TagDto;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.workit.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.Serializable;
import java.util.ArrayList;

public final class TagActivity_ extends TagActivity implements HasViews, OnViewChangedListener {
    /**
     * Matches the literal read by loadTagVosFromIntent and written by putTagVos.
     */
    public static final String TAG_VOS_KEY = "tagVos";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Static entry point chaining through superUpdateTags to TagActivity's updateTags, bypassing
     * the UI-thread override here.
     */
    static void callSuperUpdateTags(TagActivity_ activity, WorkLoginVo vo) {
        activity.superUpdateTags(vo);
    }

    static void callSuperDeleteTag(TagActivity_ activity, Long id) {
        activity.superDeleteTag(id);
    }

    private void loadTagVosFromIntent() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("tagVos")) {
            // Raw cast of whatever was stored under the key; tags keeps its previous value when
            // the extra is absent.
            this.tags = (ArrayList) extras.getSerializable("tagVos");
        }

    }

    @Override
    void loadWork(Long id) {
        // Returns at once; the id travels in a TagLongTask run by BackgroundExecutor rather than
        // the superclass body running on this thread.
        BackgroundExecutor.execute(new TagLongTask(this, "", 0L, "", id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With injector current, registerListeners registers this activity on it and also loads
        // the tags, both before the superclass onCreate; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
        this.registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.tag);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        this.loadTagVosFromIntent();
    }

    static void callSuperOnAddSuccess(TagActivity_ activity, BaseVo vo) {
        activity.superOnAddSuccess(vo);
    }

    @Override
    void deleteTag(Long id) {
        // Same pattern as loadWork: the delete runs in a TagIdTask on the background executor.
        BackgroundExecutor.execute(new TagIdTask(this, "", 0L, "", id));
    }

    static void callSuperLoadWork(TagActivity_ activity, Long id) {
        activity.superLoadWork(id);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    static void callSuperAddTag(TagActivity_ activity, TagDto dto) {
        activity.superAddTag(dto);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Tags are read before any view exists, so initView can use them.
        this.loadTagVosFromIntent();
    }

    public static TagActivity_.IntentBuilder intentBuilder(Context context) {
        return new TagActivity_.IntentBuilder(context);
    }

    public static TagActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new TagActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tagLayout = hasViews.internalFindViewById(R.id.tag_taglayout);
        this.tagEdit = hasViews.internalFindViewById(R.id.tag_ed);
        View submitView = hasViews.internalFindViewById(R.id.add_tag_btn);
        if (submitView != null) {
            // The add button gets its listener only when present in the layout; initView follows
            // every lookup.
            submitView.setOnClickListener(new TagClickListener(this));
        }

        this.initView();
    }

    @Override
    void updateTags(WorkLoginVo vo) {
        // runTask with a zero delay posts the work to the main thread, so callers may invoke
        // updateTags from a background task.
        UiThreadExecutor.runTask("", new TagLoginRunnable(this, vo), 0L);
    }

    @Override
    void onAddSuccess(BaseVo vo) {
        // Posted the same way, so the onAddSuccess work runs on the main thread whichever thread
        // calls it.
        UiThreadExecutor.runTask("", new TagVoRunnable(this, vo), 0L);
    }

    @Override
    void addTag(TagDto dto) {
        // The DTO is carried in a TagDtoTask to the background executor.
        BackgroundExecutor.execute(new TagDtoTask(this, "", 0L, "", dto));
    }

    public static class IntentBuilder extends ActivityIntentBuilder<TagActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, TagActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first so it gets the result, then an Activity context via ActivityCompat
            // with lastOptions, else a plain start with no result.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TagActivity_.class);
            this.fragment = fragment;
        }

        public TagActivity_.IntentBuilder putTagVos(ArrayList<WorkerTagVo> tagVos) {
            // The cast selects extra's Serializable overload; ArrayList is Serializable.
            return super.extra("tagVos", (Serializable) tagVos);
        }
    }

    /**
     * These private methods are the only place the superclass bodies are called; the static
     * callSuper methods reach them.
     */
    private void superUpdateTags(WorkLoginVo vo) {
        super.updateTags(vo);
    }

    private void superDeleteTag(Long id) {
        super.deleteTag(id);
    }

    private void superOnAddSuccess(BaseVo vo) {
        super.onAddSuccess(vo);
    }

    private void superLoadWork(Long id) {
        super.loadWork(id);
    }

    private void superAddTag(TagDto dto) {
        super.addTag(dto);
    }
}
