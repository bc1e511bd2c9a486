/*
 * Runnable that holds one ad page result and, when run, passes it to the activity through
 * SignLeaderboardActivity_.callSuperOnAdsLoaded.
 */
package com.cytedex.workit.activity.function.Sign;

import com.cytedex.rest.domain.page.AdPageVo;

class AdPageRunnable implements Runnable { final SignLeaderboardActivity_ activity;
    /**
     * May be null; onAdsLoaded checks for that.
     */
    final AdPageVo pageVo;
    AdPageRunnable(SignLeaderboardActivity_ activity, AdPageVo pageVo) {this.activity = activity;this.pageVo = pageVo; }

    @Override
    public void run() {
        SignLeaderboardActivity_.callSuperOnAdsLoaded(this.activity, this.pageVo);
    }
}
