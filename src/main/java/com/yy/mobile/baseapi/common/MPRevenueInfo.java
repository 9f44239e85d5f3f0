/*
 * Memberless RevenueInfo that Spdt.of returns for one spdt.flavor value.
 */
package com.yy.mobile.baseapi.common;

public class MPRevenueInfo implements RevenueInfo {
}
