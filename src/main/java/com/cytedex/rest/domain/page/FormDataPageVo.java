/*
 * PageVo of FormDataSimple entries; adds no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.simple.FormDataSimple;

public class FormDataPageVo extends PageVo<FormDataSimple> {
}
