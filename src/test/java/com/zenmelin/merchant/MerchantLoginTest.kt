/*
 * Launches, logs in and reads the receiving wallet card of WalletFragment on home. Once the card
 * fills in, it must show the seed merchant's business name, its outlet name and an amount in RM.
 */
package com.zenmelin.merchant

import app.qr.databinding.WalletFragmentBinding
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.walletmodule.wallet.WalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding -> login with the seed merchant -> home shows the merchant's wallet card. */
@RunWith(RobolectricTestRunner::class)
class MerchantLoginTest : MerchantJobs() {
    @Test
    fun loginShowsSeedMerchantWalletOnHome() {
        runner.launch()
        assertTrue(runner.login() is HomeActivityHost)
        // The binding is cast to WalletFragmentBinding to reach the receivingWallet card.
        val card = (runner.fragment(WalletFragment::class.java).binding as WalletFragmentBinding).receivingWallet
        // The card fills in after login, so the wait is on its subtitle becoming non-empty.
        runner.settle(10_000) { text(card.subtitleText).isNotEmpty() }
        assertEquals("Sentosa Kopi Sdn Bhd", text(card.subtitleText))
        assertEquals("Sentosa Kopi Bangsar", text(card.valueText))
        assertTrue(text(card.amountText), text(card.amountText).startsWith("RM"))
    }
}
