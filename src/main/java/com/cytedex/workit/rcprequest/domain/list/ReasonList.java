/*
 * Fixes ListVo to ReasonDto elements as a named concrete class with no extra members.
 */
package com.cytedex.workit.rcprequest.domain.list;

import com.cytedex.rest.domain.core.ListVo;
import com.cytedex.workit.rcprequest.domain.dto.ReasonDto;

public class ReasonList extends ListVo<ReasonDto> {
}
