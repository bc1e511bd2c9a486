/*
 * Non-paged request carrying a score with Long train and worker values; the score is a boxed
 * Integer, so an unset score stays null rather than reading as zero.
 */
package com.cytedex.rest.domain.request;

public class TrainExamineRequest extends BaseRequest{
    private Integer score; //考试成绩
    private Long train;
    private Long worker;

    public Integer getScore() {
        return score;
    }

    public Long getTrain() {
        return train;
    }

    public Long getWorker() {
        return worker;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setTrain(Long train) {
        this.train = train;
    }

    public void setWorker(Long worker) {
        this.worker = worker;
    }
}
