/*
 * Binds PageVo to TrainSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.TrainSimple;

public class TrainPageVo extends PageVo<TrainSimple> {
}
