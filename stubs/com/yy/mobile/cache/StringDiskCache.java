package com.yy.mobile.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the host's string disk cache: one file a key in its folder.
 */
public final class StringDiskCache {

    private final File mDir;

    private StringDiskCache(File dir) {
        mDir = dir;
    }

    public static StringDiskCache openCache(File dir, long maxSize) {
        dir.mkdirs();
        return new StringDiskCache(dir);
    }

    /**
     * The value stored under key, null when there is none.
     */
    public String getRaw(String key) throws IOException {
        File file = new File(mDir, key);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
