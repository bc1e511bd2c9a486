/*
 * ListVo of CompanySimple elements; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.list;

import com.cytedex.rest.domain.core.ListVo;
import com.cytedex.rest.domain.simple.CompanySimple;

public class CompanyList extends ListVo<CompanySimple> {
}
