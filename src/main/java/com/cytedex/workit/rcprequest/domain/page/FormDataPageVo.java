/*
 * Binds PageVo to FormDataSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.simple.FormDataSimple;

public class FormDataPageVo extends PageVo<FormDataSimple> {

}
