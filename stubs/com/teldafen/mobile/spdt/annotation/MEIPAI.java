package com.teldafen.mobile.spdt.annotation;

/**
 * Stand-in for Spdt's MEIPAI flavor: Spdt.currentFlavor() gives an instance of it when system
 * property spdt.flavor is MEIPAI.
 */
public class MEIPAI {
}
