/*
 * Result wrapper that carries a list of CompanyVo under the name industry. The constructor starts
 * the list empty and sets error code 200 through the inherited setter.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAllVo extends BaseVo {
	private List<CompanyVo> industry;

	public OrganizationAllVo() {
		this.industry = new ArrayList<CompanyVo>();
		this.setErrorCode(200); // 设置成功
	}

	public List<CompanyVo> getIndustry() {
		return industry;
	}

	public void setIndustry(List<CompanyVo> industry) {
		this.industry = industry;
	}

	
}
