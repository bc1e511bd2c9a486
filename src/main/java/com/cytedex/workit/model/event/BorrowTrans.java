/*
 * Groups a type string, an int flag and a success boolean.
 */
package com.cytedex.workit.model.event;

public class BorrowTrans {

    public String type;


    public int flag;

    public boolean success;

}
