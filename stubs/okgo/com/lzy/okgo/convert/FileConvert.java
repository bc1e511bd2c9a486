// Small stand-in for the OkGo 3.x library (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.convert;

import java.io.File;

/** The folder, below external storage, that downloads go to. */
public class FileConvert {

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;
}
