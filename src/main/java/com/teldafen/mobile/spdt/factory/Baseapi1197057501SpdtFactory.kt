/*
 * Supplies the YBugChannelInfo implementation for the current build flavor. SpdtIndex registers
 * this factory under that type's name. create() dispatches on the runtime class of
 * Spdt.currentFlavor() and returns a fresh object per call.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORHEYTAP
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.baseapi.common.AnchorOVYbugChannelInfo
import com.yy.mobile.baseapi.common.AnchorOpYbugChannelInfo
import com.yy.mobile.baseapi.common.MPYbugChannelInfo
import com.yy.mobile.baseapi.common.OPYbugChannelInfo
import com.yy.mobile.baseapi.common.OVYbugChannelInfo
import com.yy.mobile.baseapi.common.YBugChannelInfo

@SpdtIndex(clsName = "com.yy.mobile.baseapi.common.YBugChannelInfo")
class Baseapi1197057501SpdtFactory : SpdtExpectToActualFactory<YBugChannelInfo> {
    override fun create(): YBugChannelInfo? {
        // Matching is by exact class, so each flavor needs its own branch. Here HEYTAP and
        // ANCHORHEYTAP get different types, while the RevenueInfo factory gives both
        // OPRevenueInfo.
        when(Spdt.currentFlavor()::class) {
            ANCHORHEYTAP::class  -> return AnchorOpYbugChannelInfo()
            VIVO::class  -> return OVYbugChannelInfo()
            HEYTAP::class  -> return OPYbugChannelInfo()
            ANCHORVIVO::class  -> return AnchorOVYbugChannelInfo()
            MEIPAI::class  -> return MPYbugChannelInfo()
			
        }
        // A flavor with no branch, for example one outside these five, yields null.
        return null
    }
}
