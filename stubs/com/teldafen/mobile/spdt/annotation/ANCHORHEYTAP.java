package com.teldafen.mobile.spdt.annotation;

/**
 * Stand-in for Spdt's ANCHORHEYTAP flavor: Spdt.currentFlavor() gives an instance of it when system
 * property spdt.flavor is ANCHORHEYTAP.
 */
public class ANCHORHEYTAP {
}
