/*
 * Subclass that launches X5TbsFileServicePage with a file path and a file type and ties its setup
 * to view creation. Both extras are copied into inherited fields before the base onCreate, and
 * then the activity_filewebview layout is set. Setting content fires the notifier, and
 * onViewChanged only calls initViews without binding any view fields itself. The IntentBuilder
 * writes filePath and fileType under the same keys that loadExtras reads.
 */
package com.cytedex.workit.activity.webactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cytedex.workit.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class X5TbsFileServicePage_
    extends X5TbsFileServicePage
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's setFilePath and setFileType write these same literal strings, so the two sides
     * must change together.
     */
    public final static String EXTRA_FILE_PATH = "filePath";
    public final static String EXTRA_FILE_TYPE = "fileType";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Only keys present in the bundle overwrite fields. A null bundle leaves both fields as they
     * were.
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(EXTRA_FILE_PATH)) {
                filePath = extras.getString(EXTRA_FILE_PATH);
            }
            if (extras.containsKey(EXTRA_FILE_TYPE)) {
                fileType = extras.getString(EXTRA_FILE_TYPE);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier .replaceNotifier(notifier);
        initExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that this activity is not notified for views it does
        // not own.
        OnViewChangedNotifier .replaceNotifier(previousNotifier);
        // Setting the layout notifies this activity, and only then does initViews run.
        setContentView(R.layout.activity_filewebview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so initViews runs again every time the content is
        // replaced.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes filePath and fileType but does not call initViews again.
        loadExtras();
    }

    private void initExtras(Bundle savedInstanceState) {
        // The order of these two steps does not matter. Loading extras touches only fields, and
        // registration only adds this activity to the notifier made current in onCreate.
        loadExtras();
        OnViewChangedNotifier .registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    public static X5TbsFileServicePage_ .IntentBuilder intent(Context context) {
        return new X5TbsFileServicePage_ .IntentBuilder(context);
    }

    public static X5TbsFileServicePage_ .IntentBuilder intent(Fragment fragment) {
        return new X5TbsFileServicePage_ .IntentBuilder(fragment);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound here, so initViews works only with what the layout and the
        // extra-backed fields give it.
        initViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<X5TbsFileServicePage_ .IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, X5TbsFileServicePage_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment must be attached, because its activity becomes the intent's context.
            super(fragment.getActivity(), X5TbsFileServicePage_.class);
            this.fragment = fragment;
        }

        public X5TbsFileServicePage_ .IntentBuilder setFilePath(String filePath) {
            return super.extra("filePath", filePath);
        }

        public X5TbsFileServicePage_ .IntentBuilder setFileType(String fileType) {
            return super.extra("fileType", fileType);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment is used first so that it receives the result. Otherwise an Activity
            // context starts for a result with the last options. Any other context starts the
            // screen without a result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat .startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
