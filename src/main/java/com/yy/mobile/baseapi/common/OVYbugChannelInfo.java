/*
 * Memberless YBugChannelInfo; the factory test expects it for one tested flavor.
 */
package com.yy.mobile.baseapi.common;

public class OVYbugChannelInfo implements YBugChannelInfo {
}
