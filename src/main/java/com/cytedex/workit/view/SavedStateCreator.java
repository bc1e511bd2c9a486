/*
 * Parcelable creator callbacks for NoCacheViewPager.SavedState. They pass the class loader
 * supplied by ParcelableCompat on to the state's constructor and size arrays on request.
 */
package com.cytedex.workit.view;

import android.os.Parcel;

final class SavedStateCreator implements androidx.core.os.ParcelableCompatCreatorCallbacks<NoCacheViewPager.SavedState> {
    @Override
    public NoCacheViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new NoCacheViewPager.SavedState(in, loader);
    }

    @Override
    public NoCacheViewPager.SavedState[] newArray(int size) {
        return new NoCacheViewPager.SavedState[size];
    }

}
