/*
 * Runnable that holds one today-ranking page and, when run, passes it to
 * SignLeaderboardActivity_.callSuperOnTodaySignRankLoaded, where stale, null and failed results
 * are handled.
 */
package com.cytedex.workit.activity.function.Sign;

import com.cytedex.rest.domain.page.TodaySignRankPageVo;

class TodaySignRankRunnable implements Runnable { final SignLeaderboardActivity_ activity;
    final TodaySignRankPageVo pageVo;
    TodaySignRankRunnable(SignLeaderboardActivity_ activity, TodaySignRankPageVo pageVo) { this.activity = activity;this.pageVo = pageVo; }
    @Override
    public void run() {
        SignLeaderboardActivity_.callSuperOnTodaySignRankLoaded(this.activity, this.pageVo);
    }
}
