/*
 * Click handler that dials the user's number directly with ACTION_CALL. This happens only when the
 * number is not blank and CALL_PHONE is already granted; otherwise the click does nothing.
 */
package com.cytedex.workit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cytedex.workit.model.WorkLoginVo;

class PhoneCallClickListener implements View.OnClickListener {
    final  WorkLoginVo loginVo;
    final  Activity activity;

    PhoneCallClickListener(UiHelper owner, WorkLoginVo workLoginVo, Activity activity) {
        this.loginVo = workLoginVo;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isNotBlank treats null, empty and whitespace-only numbers as absent, so "  " places no
        // call.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(this.loginVo.getPhone())) {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.loginVo.getPhone()));
            // Without the permission it returns without dialing, and no permission is requested here.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // ACTION_CALL places the call without going through the dialer, and starting it
            // without CALL_PHONE throws SecurityException, so the check above has to come first.
            this.activity.startActivity(callIntent);
        }
    }
}
