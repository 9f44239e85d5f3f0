/*
 * Picks the RevenueInfo implementation for the running build flavor. create() compares the runtime
 * class of Spdt.currentFlavor() with the flavor annotation classes and builds a new object on each
 * call.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORHEYTAP
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.baseapi.common.MPRevenueInfo
import com.yy.mobile.baseapi.common.OPRevenueInfo
import com.yy.mobile.baseapi.common.RevenueInfo

@SpdtIndex(clsName = "com.yy.mobile.baseapi.common.RevenueInfo")
class Baseapi1089888905SpdtFactory : SpdtExpectToActualFactory<RevenueInfo> {
    override fun create(): RevenueInfo? {
        when(Spdt.currentFlavor()::class) {
            HEYTAP::class  -> return OPRevenueInfo()
            ANCHORHEYTAP::class  -> return OPRevenueInfo()
            MEIPAI::class  -> return MPRevenueInfo()
			
        }
        // Any flavor other than HEYTAP, ANCHORHEYTAP or MEIPAI reaches this line, so callers must
        // handle a null result.
        return null
    }
}
