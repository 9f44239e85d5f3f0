/*
 * Marker type with no methods; every tested flavor except the unset one has one.
 */
package com.yy.mobile.baseapi.common;

public interface YBugChannelInfo {
}
