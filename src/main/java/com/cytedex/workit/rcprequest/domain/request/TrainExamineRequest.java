/*
 * Carries an exam result: a score with the ids of the training and of the worker it belongs to.
 */
package com.cytedex.workit.rcprequest.domain.request;

public class TrainExamineRequest extends com.cytedex.rest.domain.request.BaseRequest {

    /**
     * 成绩
     * */
    private Integer score;

    /**
     * 培训id
     * */
    private Long train;

    /**
     * 工人id
     * */
    private Long worker;

    /**
     * All three values are boxed, so any of them can be null when the client leaves it out.
     */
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
