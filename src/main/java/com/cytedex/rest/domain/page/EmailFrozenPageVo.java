/*
 * PageVo of EmailFrozenSimple entries; adds no members, only fixing the type.
 */
package com.cytedex.rest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.EmailFrozenSimple;

public class EmailFrozenPageVo extends PageVo<EmailFrozenSimple> {
}
