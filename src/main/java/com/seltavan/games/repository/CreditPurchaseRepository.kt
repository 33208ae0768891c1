/*
 * Starts and finishes credit purchases over the network as Rx Singles. initialiseCreditPurchase
 * forwards the bundle, amount, buyer details and purchase type to the request from
 * RepositoryFactory. finaliseCreditPurchase first parses a JSON payment payload into a
 * RavePaymentResponse and sends five of its data fields to the finalise request. Both results pass
 * through mapper objects that return the response unchanged, so nothing is stored locally.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.model.creditpurchase.rave.RavePaymentResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.CreditPurchaseService
import com.squareup.moshi.Moshi
import io.reactivex.Single

class CreditPurchaseRepository : BaseRepository(), CreditPurchaseService {

    init {
        // If the application instance or its component is null, the safe calls skip injection
        // silently instead of throwing.
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun initialiseCreditPurchase(bundleId: Long, amount: Double, firstName: String, lastName: String,
                                    email: String, purchaseType: CashPurchaseType): Single<InitialiseCreditPurchaseResponse> =

        RepositoryFactory.provideInitialiseCreditPurchaseRequest2().initialiseCreditPurchase(bundleId, amount, firstName, lastName, email, purchaseType)
            .map(InitialiseCreditPurchaseMapper::passThrough)

    /**
     * Parsing runs when this method is called, not on subscription. Malformed JSON makes Moshi
     * throw, and a JSON null trips the !!. Either way the exception reaches the caller directly
     * rather than as a Single error.
     */
    override fun finaliseCreditPurchase(paymentData: String): Single<FinaliseLivesPurchaseResponse> {
        val paymentAdapter = Moshi.Builder().build().adapter(RavePaymentResponse::class.java)
        val paymentResult = paymentAdapter.fromJson(paymentData)!!

        return RepositoryFactory.provideFinaliseLivesPurchaseRequest()
            .finaliseLivesPurchase(paymentResult.data.txRef, paymentResult.data.orderRef, paymentResult.data.flwRef,
                paymentResult.data.paymentType, paymentResult.data.status)
            .map(FinaliseLivesPurchaseMapper::passThrough)
    }

    /* MAPPERS */

    private object InitialiseCreditPurchaseMapper {
        /**
         * This is an identity map, so subscribers receive the exact object the request emitted.
         */
        fun passThrough(response: InitialiseCreditPurchaseResponse): InitialiseCreditPurchaseResponse = response
    }

    private object FinaliseLivesPurchaseMapper {
        fun passThrough(response: FinaliseLivesPurchaseResponse): FinaliseLivesPurchaseResponse = response
    }
}
