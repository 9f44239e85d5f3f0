/*
 * Checks that Spdt builds a different implementation of each flavor-dependent interface depending
 * on the spdt.flavor system property. It also checks the app folder name when no LogPathGetter is
 * served. The property is JVM-wide, so every test leaves it cleared.
 */
package com.teldafen.mobile.spdt.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldafen.mobile.spdt.Spdt;
import com.yy.mobile.baseapi.common.AnchorOVYbugChannelInfo;
import com.yy.mobile.baseapi.common.AnchorOpYbugChannelInfo;
import com.yy.mobile.baseapi.common.Constants;
import com.yy.mobile.baseapi.common.MPRevenueInfo;
import com.yy.mobile.baseapi.common.MPYbugChannelInfo;
import com.yy.mobile.baseapi.common.OPRevenueInfo;
import com.yy.mobile.baseapi.common.OPYbugChannelInfo;
import com.yy.mobile.baseapi.common.OVYbugChannelInfo;
import com.yy.mobile.baseapi.common.RevenueInfo;
import com.yy.mobile.baseapi.common.YBugChannelInfo;
import com.yy.mobile.config.LogPathGetter;
import com.yy.mobile.hiido.DefaultHiidoInitOption;
import com.yy.mobile.hiido.SpdtHiidoInitOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpdtFactoryTest {

    @After
    public void clearFlavor() {
        // Without this, a flavor set here would leak into later tests run in the same JVM.
        System.clearProperty("spdt.flavor");
    }

    @Test
    public void factoriesCreateTheFlavorsClasses() {
        // With no flavor set, neither interface has an implementation, and Spdt.of returns null
        // for both.
        assertFlavor(null, null, null);
        assertFlavor("HEYTAP", OPRevenueInfo.class, OPYbugChannelInfo.class);
        assertFlavor("ANCHORHEYTAP", OPRevenueInfo.class, AnchorOpYbugChannelInfo.class);
        assertFlavor("MEIPAI", MPRevenueInfo.class, MPYbugChannelInfo.class);
        // The last two flavors have a YBugChannelInfo but no RevenueInfo.
        assertFlavor("VIVO", null, OVYbugChannelInfo.class);
        assertFlavor("ANCHORVIVO", null, AnchorOVYbugChannelInfo.class);
    }

    @Test
    public void appFolderNameIsTeldafenWithoutLogPathGetter() {
        // Spdt.ofOrNull returns null here instead of an instance, so no getter supplies the log
        // path, and the folder constant holds the fixed name.
        assertNull(Spdt.ofOrNull(LogPathGetter.class));
        assertEquals("teldafen", Constants.Host.YYMOBILE_DIR_NAME);
    }

    /**
     * Sets or clears the property before each lookup, so the test also expects Spdt to read the
     * flavor on every call rather than keep the first answer.
     */
    private static void assertFlavor(String flavor, Class<?> revenueInfo, Class<?> yBugChannelInfo) {
        if (flavor == null) {
            System.clearProperty("spdt.flavor");
        } else {
            System.setProperty("spdt.flavor", flavor);
        }
        // The flavor doubles as the assertion message, naming which case failed.
        assertEquals(flavor, revenueInfo, classOf(Spdt.of(RevenueInfo.class)));
        assertEquals(flavor, yBugChannelInfo, classOf(Spdt.of(YBugChannelInfo.class)));
        // The statistics hook does not vary: every flavor, including none, gets
        // DefaultHiidoInitOption.
        assertTrue(flavor, Spdt.of(SpdtHiidoInitOption.class) instanceof DefaultHiidoInitOption);
    }

    private static Class<?> classOf(Object object) {
        return object == null ? null : object.getClass();
    }
}
