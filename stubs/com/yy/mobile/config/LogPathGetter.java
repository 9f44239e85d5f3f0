package com.yy.mobile.config;

/**
 * Stand-in for the host's log folder provider, served through Spdt by flavors that have one.
 */
public interface LogPathGetter {
    String getLogPath();
}
