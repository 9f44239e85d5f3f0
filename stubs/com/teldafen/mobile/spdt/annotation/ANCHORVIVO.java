package com.teldafen.mobile.spdt.annotation;

/**
 * Stand-in for Spdt's ANCHORVIVO flavor: Spdt.currentFlavor() gives an instance of it when system
 * property spdt.flavor is ANCHORVIVO.
 */
public class ANCHORVIVO {
}
