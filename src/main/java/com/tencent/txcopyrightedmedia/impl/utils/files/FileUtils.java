package com.tencent.txcopyrightedmedia.impl.utils.files;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {

    /** Writes data to the file at path, replacing it; a failure is printed and gives false. */
    public static boolean writeFile(String path, byte[] data) {
        if (data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
