package com.yy.mobile.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the host's file helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * A fresh empty file at path, its parent folders made.
     */
    public static File createNewFile(String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.delete();
        file.createNewFile();
        return file;
    }

    public static void writeBytesToFile(File file, byte[] bytes, boolean append, boolean mkdirs) throws IOException {
        if (mkdirs) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        }
    }
}
