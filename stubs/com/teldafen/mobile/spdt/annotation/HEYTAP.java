package com.teldafen.mobile.spdt.annotation;

/**
 * Stand-in for Spdt's HEYTAP flavor: Spdt.currentFlavor() gives an instance of it when system
 * property spdt.flavor is HEYTAP.
 */
public class HEYTAP {
}
