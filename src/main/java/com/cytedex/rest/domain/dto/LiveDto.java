package com.cytedex.rest.domain.dto;

import java.io.Serializable;

/**
 * A live session as LiveApi.add takes it; no caller fills it yet.
 */
public class LiveDto implements Serializable {
}
