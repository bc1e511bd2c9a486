/*
 * Organization calls parallel to OrganizationApi: findByPid, search and list return
 * OrganizationResultVo instead of page or list types, and search takes a SearchRequest instead of
 * keyword and paging. findAdmin is absent here, and findIndustryAndCompanyList is added.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.page.OrganizationPageVo;
import com.cytedex.rest.domain.vo.OrganizationVo;
import com.cytedex.workit.rcprequest.domain.request.SearchRequest;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationAllVo;
import com.cytedex.workit.rcprequest.domain.vo.OrganizationResultVo;

import d.l.a.b_2;

/**
 * 新接口的组织接口
 */
@b_2(api = OrganizationNewApi.class, value = "OrganizationNewApi")
public interface OrganizationNewApi {

    /**
     * pid is a primitive int here but an Integer in OrganizationApi.findByPid, so passing a null
     * Integer fails at unboxing.
     */
    OrganizationResultVo findByPid(int pid);

    OrganizationResultVo search(SearchRequest request);

    OrganizationPageVo findByDepart(Integer id);

    OrganizationPageVo findCompany(Integer workerId, Integer type);

    OrganizationPageVo findTop(int type);

    OrganizationVo addDepartment(int companyId, String name);

    OrganizationVo add(String name, int industryId);

    OrganizationResultVo list();

    OrganizationAllVo findIndustryAndCompanyList();
}
