/*
 * Memberless RevenueInfo; Spdt.of gives it for two of the tested flavors.
 */
package com.yy.mobile.baseapi.common;

public class OPRevenueInfo implements RevenueInfo {
}
