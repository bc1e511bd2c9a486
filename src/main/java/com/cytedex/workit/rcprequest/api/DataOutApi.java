/*
 * Declares no methods and carries no b_2 tag, unlike its sibling interfaces.
 */
package com.cytedex.workit.rcprequest.api;

public interface DataOutApi {

}
