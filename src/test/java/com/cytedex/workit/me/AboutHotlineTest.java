/*
 * Checks the about screen, opened from worker 1's me tab. The version it shows must equal the
 * package's versionName. The hotline needs CALL_PHONE: without the permission, a tap only asks for
 * it, and once it is granted the same tap places the call.
 */
package com.cytedex.workit.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.cytedex.workit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cytedex.workit.Views.text;
import static com.cytedex.workit.me.MeSteps.main;
import static com.cytedex.workit.me.MeSteps.meTab;
import static com.cytedex.workit.me.MeSteps.open;
import static com.cytedex.workit.me.MeSteps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The about screen shows the app's version, and the hotline dials once calls are allowed. */
@RunWith(RobolectricTestRunner.class)
public class AboutHotlineTest {

    @Test
    public void aboutShowsTheVersionAndTheHotlineDials() throws Exception {
        Activity about = open(meTab(main(1)), R.id.me_about_layout);
        // The expected version is read from the package manager, so the test follows whatever
        // versionName the build sets instead of a fixed string.
        PackageInfo app = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        assertNotNull(app.versionName);
        assertEquals(app.versionName, text(about, R.id.version_name));

        // Without the phone permission the first tap asks for it and dials nothing.
        tap(about.findViewById(R.id.pho_ll));
        // Robolectric records the permission request and starts the system's request-permissions
        // activity. No call intent is started on this tap.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(about).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(about).getNextStartedActivity().getAction());

        // With the permission granted, the next tap goes straight to ACTION_CALL with the
        // hotline's tel URI.
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(about.findViewById(R.id.pho_ll));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
    }
}
