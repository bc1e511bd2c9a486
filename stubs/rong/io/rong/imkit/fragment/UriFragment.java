// A plain stand-in for the RongCloud IM SDK (IMKit 2.x), written from the app's calls.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A kit screen driven by a uri (rong://package/conversation/type?targetId=id). Setting the uri
 * on a screen already shown loads it again.
 */
public abstract class UriFragment extends Fragment {

    private static final String STATE_URI = "rong_uri";

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (getView() != null) {
            initFragment(uri);
        }
    }

    public Uri getUri() {
        return uri;
    }

    /** Loads the screen for this uri; called once its view exists. */
    protected abstract void initFragment(Uri uri);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (uri == null && savedInstanceState != null) {
            uri = savedInstanceState.getParcelable(STATE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_URI, uri);
    }
}
