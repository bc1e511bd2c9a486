/*
 * PageVo of OrganizationDto entries; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.dto.OrganizationDto;

public class OrganizationPageVo extends PageVo<OrganizationDto> {
}
