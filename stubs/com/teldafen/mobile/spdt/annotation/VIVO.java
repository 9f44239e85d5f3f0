package com.teldafen.mobile.spdt.annotation;

/**
 * Stand-in for Spdt's VIVO flavor: Spdt.currentFlavor() gives an instance of it when system
 * property spdt.flavor is VIVO.
 */
public class VIVO {
}
