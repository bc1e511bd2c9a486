package com.cytedex.rest.domain.request;

/**
 * 考试科目分页查询 as TrainApi.list takes it; no caller fills it yet.
 */
public class PageTrainSubjectRequest extends PageRequest {

}
