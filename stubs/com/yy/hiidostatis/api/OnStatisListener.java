package com.yy.hiidostatis.api;

/**
 * Stand-in for the statistics SDK's uid source.
 */
public interface OnStatisListener {
    long getCurrentUid();
}
