/*
 * Binds PageVo to OrganizationDto items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.dto.OrganizationDto;

public class OrganizationPageVo extends PageVo<OrganizationDto> {
}
