package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * 名片 as WorkCardApi.add takes it; no caller fills it yet.
 */
public class WorkCardDto implements Serializable {

}
