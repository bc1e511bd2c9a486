/*
 * Empty Serializable base that the paging and single-purpose request classes extend.
 */
package com.cytedex.rest.domain.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
}
