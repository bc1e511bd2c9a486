/*
 * Holds an activity and a train value so that a later run passes that train to superBindTrain.
 */
package com.cytedex.workit.activity.other;

import com.cytedex.rest.domain.vo.TrainVo;

class TrainInfoRunnable
  implements Runnable
{

  final VideoPlayActivity_ activity;
  final TrainVo trainVo;

  TrainInfoRunnable(VideoPlayActivity_ activity, TrainVo trainVo) {
    this.activity = activity;
    this.trainVo = trainVo;
  }

  @Override
  public void run() {
    // Runs on whichever thread calls run.
    activity.superBindTrain(trainVo);
  }

}
