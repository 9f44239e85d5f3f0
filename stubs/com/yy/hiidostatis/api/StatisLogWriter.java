package com.yy.hiidostatis.api;

/**
 * Stand-in for the statistics SDK's log writer.
 */
public interface StatisLogWriter {
    boolean outputDebug();

    void write(int level, String msg);
}
