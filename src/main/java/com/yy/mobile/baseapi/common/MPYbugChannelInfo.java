/*
 * Empty YBugChannelInfo; SpdtFactoryTest expects Spdt to build it for one flavor.
 */
package com.yy.mobile.baseapi.common;

public class MPYbugChannelInfo implements YBugChannelInfo {
}
