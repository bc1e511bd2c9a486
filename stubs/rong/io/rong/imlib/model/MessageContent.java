// A plain stand-in for the RongCloud IM SDK (IMLib 2.x), written from the app's calls.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The body of a message. Subclasses carry the kind-specific fields and a CREATOR, so a content can
 * travel in an Intent; the sender's user info, when attached, travels with it.
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    protected MessageContent(Parcel in) {
        if (in.readInt() == 1) {
            String portrait = in.readString();
            userInfo = new UserInfo(in.readString(), in.readString(), portrait == null ? null : Uri.parse(portrait));
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userInfo == null ? 0 : 1);
        if (userInfo != null) {
            dest.writeString(userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
            dest.writeString(userInfo.getUserId());
            dest.writeString(userInfo.getName());
        }
    }
}
