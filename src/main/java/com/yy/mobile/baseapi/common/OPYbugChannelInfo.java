/*
 * Empty YBugChannelInfo that Spdt.of yields for one tested flavor value.
 */
package com.yy.mobile.baseapi.common;

public class OPYbugChannelInfo implements YBugChannelInfo {
}
