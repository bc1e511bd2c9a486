package com.cytedex.rest.domain.vo;

import java.io.Serializable;

/**
 * 考试科目 as TrainSubjectPageVo lists it; no caller reads it yet.
 */
public class TrainSubjectSimple implements Serializable {

}
