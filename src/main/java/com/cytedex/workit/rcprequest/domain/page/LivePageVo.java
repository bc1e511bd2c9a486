/*
 * Binds PageVo to LiveSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.LiveSimple;

public class LivePageVo extends PageVo<LiveSimple> {
}
