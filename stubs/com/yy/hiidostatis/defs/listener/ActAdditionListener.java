package com.yy.hiidostatis.defs.listener;

/**
 * Stand-in for the statistics SDK's listener that adds fields to acts.
 */
public interface ActAdditionListener {
}
