/*
 * DefaultHiidoInitOption implements it; SpdtFactoryTest expects that class under every tested
 * flavor.
 */
package com.yy.mobile.hiido;

import android.content.Context;

/**
 * Flavor hooks of the statistics start-up, served through Spdt.
 */
public interface SpdtHiidoInitOption {

    void registerLifeCycle(Context context);

    void setHostApp();
}
