/*
 * Returns a new DefaultHiidoInitOption for SpdtHiidoInitOption whatever the flavor.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.hiido.DefaultHiidoInitOption
import com.yy.mobile.hiido.SpdtHiidoInitOption

@SpdtIndex(clsName = "com.yy.mobile.hiido.SpdtHiidoInitOption")
class Baseapi1824484613SpdtFactory : SpdtExpectToActualFactory<SpdtHiidoInitOption> {
    override fun create(): SpdtHiidoInitOption? {
        // The flavor is read, but the when has only an else branch, so create() never returns
        // null.
        when(Spdt.currentFlavor()::class) {
			
			else -> return DefaultHiidoInitOption()
        }
    }
}
