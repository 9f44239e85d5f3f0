/*
 * Marker YBugChannelInfo with no members; the factory test expects it for one flavor.
 */
package com.yy.mobile.baseapi.common;

public class AnchorOpYbugChannelInfo implements YBugChannelInfo {
}
