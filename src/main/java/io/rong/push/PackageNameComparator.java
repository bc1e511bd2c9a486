/*
 * Sorts ResolveInfo entries by the package name of each entry's serviceInfo, using a Collator for
 * the default locale, so the order follows locale rules rather than raw character codes.
 */
package io.rong.push;

import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

class PackageNameComparator implements Comparator<ResolveInfo> {
    private final Collator collator = Collator.getInstance();
    final PushContext manager;

    PackageNameComparator(PushContext manager2) {
        this.manager = manager2;
    }

    @Override
    public int compare(ResolveInfo a, ResolveInfo b) {
        return this.collator.compare(a.serviceInfo.packageName, b.serviceInfo.packageName);
    }
}
