/*
 * Binds PageVo to EmailFrozenSimple items as a named type with no added fields.
 */
package com.cytedex.workit.rcprequest.domain.page;

import com.cytedex.rest.domain.core.PageVo;
import com.cytedex.rest.domain.vo.EmailFrozenSimple;

public class EmailFrozenPageVo extends PageVo<EmailFrozenSimple> {
}
