/*
 * Runnable that holds one continuous-ranking page and, when run, passes it to
 * SignLeaderboardActivity_.callSuperOnSerialSignRankLoaded, where stale, null and failed results
 * are handled.
 */
package com.cytedex.workit.activity.function.Sign;

import com.cytedex.rest.domain.page.SerialSignRankPageVo;

class SerialSignRankRunnable implements Runnable { final SignLeaderboardActivity_ activity;
    final SerialSignRankPageVo pageVo;
    SerialSignRankRunnable(SignLeaderboardActivity_ activity, SerialSignRankPageVo pageVo) { this.activity = activity;this.pageVo = pageVo; }

    @Override
    public void run() {
        SignLeaderboardActivity_.callSuperOnSerialSignRankLoaded(this.activity, this.pageVo);
    }
}
