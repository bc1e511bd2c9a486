/*
 * Subclasses the AndroidX FileProvider without adding any behavior of its own.
 */
package com.cytedex.workit.utils;

public class BuglyFileProvider extends androidx.core.content.FileProvider {
    public BuglyFileProvider() {
    }
}
