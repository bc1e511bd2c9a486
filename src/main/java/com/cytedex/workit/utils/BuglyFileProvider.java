package com.cytedex.workit.utils;

public class BuglyFileProvider extends c.i.b.d_2 {
    public BuglyFileProvider() {
    }
}
