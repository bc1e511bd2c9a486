/*
 * Runnable that, when run, passes its stored EmailFrozenVo to
 * FrozenDetailsActivity_.callSuperOnFrozenLoaded. The value may be null, which onFrozenLoaded
 * ignores.
 */
package com.cytedex.workit.activity.email;

import com.cytedex.rest.domain.vo.EmailFrozenVo;

class FrozenDetailsRunnable implements Runnable {
  private final FrozenDetailsActivity_ activity;
  final EmailFrozenVo frozenVo;

  FrozenDetailsRunnable(FrozenDetailsActivity_ activity, EmailFrozenVo frozenVo) {
    this.activity = activity;
    this.frozenVo = frozenVo;
  }

  @Override
  public void run() {
    FrozenDetailsActivity_.callSuperOnFrozenLoaded(activity, frozenVo);
  }

}
