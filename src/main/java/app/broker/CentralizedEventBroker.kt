package app.broker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.AckGetAllMailBoxListEvent
import app.events.AckGetDailySettlementEvent
import app.events.AckGetLandingHomeEvent
import app.events.AckPostForgotPasswordEvent
import app.events.AckPostQrLinkGenerationLinkEvent
import app.events.GetAllMailBoxListEvent
import app.events.GetDailySettlementEvent
import app.events.GetFAQListEvent
import app.events.GetLandingHomeEvent
import app.events.PostForgotPasswordEvent
import app.events.PostQrLinkGenerationLinkEvent
import app.events.ReceiveFAQListEvent
import app.events.UpdateFAQListEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.data.DataStore
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Bridges the RxBus and DataStore. Each subscribe method listens for a request event, hands it to
 * DataStore, then relays the matching Ack event back onto the bus retagged for Scope.VIEW_MODEL.
 * The context is used only to reach DataStore.getInstance.
 */
class CentralizedEventBroker(
    val context: Context
) {

    companion object {
        @Volatile
        var instance: CentralizedEventBroker? = null

        fun getInstance(context: Context): CentralizedEventBroker {
            return instance ?: CentralizedEventBroker(context).also { instance = it }
        }
    }

    /*
    * SubChannel: FAQ
    * */
    fun subscribeFaqEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container and must dispose it to stop all three
        // subscriptions. Each call creates new subscriptions, so subscribing twice without
        // disposing handles every event twice.
        val compositeDisposable = CompositeDisposable()
        // The !! throws NullPointerException at subscribe time if RxBus returns no observable for
        // the owner.
        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, GetFAQListEvent::class.java)!!.subscribe {
            // Unlike the other request handlers, this one has no receiver check, so every
            // GetFAQListEvent triggers getFAQ, whatever its scope.
            DataStore.getInstance(context).getFAQ()
        }

        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, ReceiveFAQListEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                // The relayed copy is addressed to VIEW_MODEL, so this same subscription sees it
                // again and skips it; without the CORE check above it would repost forever. The
                // sender here is the fully qualified class name, while the Ack consumers use the
                // simple name.
                RxBus.getInstance().post(ReceiveFAQListEvent(it.payload, this.javaClass.name, Scope.VIEW_MODEL))
            }
        }

        val compositeDisposable3 = RxBus.getInstance().toObservable(owner, UpdateFAQListEvent::class.java)!!.subscribe {
            // Same loop guard as ReceiveFAQListEvent. Position and category list are copied into
            // the new event unchanged.
            if (it.receiver == Scope.CORE) {
                RxBus.getInstance().post(UpdateFAQListEvent(it.position, it.payload, this.javaClass.name, Scope.VIEW_MODEL))
            }
        }

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)
        compositeDisposable.add(compositeDisposable3)

        return compositeDisposable
    }

    /*
    * SubChannel: FORGOT_PASSWORD
    * */
    fun subscribeForgotPasswordEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container. Disposing it cancels both the request listener
        // and the Ack relay.
        var compositeDisposable = CompositeDisposable()

        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, PostForgotPasswordEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                DataStore.getInstance(context).postForgotPassword(it.payload)
            }
        }

        // BUFFER keeps every Ack rather than dropping any when the consumer falls behind, so no
        // status change is lost, at the cost of unbounded memory.
        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, AckPostForgotPasswordEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(ForgotPasswordResponseConsumer)

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)

        return compositeDisposable
    }

    /**
     * Stateless singleton shared by every subscription, so several owners subscribing at once
     * reuse the same instance. Being a nested object, it cannot reach the broker's context, which
     * is why it names the broker by its class.
     */
    object ForgotPasswordResponseConsumer : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(`object`: Any) {
            // The cast throws ClassCastException if this consumer is attached to a stream of any
            // other event type; it is only safe on the AckPostForgotPasswordEvent stream.
            val event = `object` as AckPostForgotPasswordEvent
            // Ack events re-posted with VIEW_MODEL as receiver come back through this stream and
            // are ignored here, which stops the relay from looping.
            if (event.receiver == Scope.CORE) {
                // Every status is forwarded unchanged to VIEW_MODEL; the status only decides
                // whether a debug line is logged. A ViewModel therefore sees NONE and
                // UNAUTHORIZED too and must handle them itself.
                when (event.response.responseStatus) {
                    ResponseStatus.SUCCESS ->
                        RxBus.getInstance().post(
                            AckPostForgotPasswordEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.NONE ->
                        RxBus.getInstance().post(
                            AckPostForgotPasswordEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.FAILURE -> {
                        BoostLog.d("ForgotPasswordApiResponse catched! FAILURE")
                        RxBus.getInstance().post(
                            AckPostForgotPasswordEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                    }

                    ResponseStatus.TIMEOUT -> RxBus.getInstance().post(
                        AckPostForgotPasswordEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )
                    )

                    // Logs the same debug text as FAILURE, so the log alone cannot tell these two
                    // states apart.
                    ResponseStatus.NO_NETWORK -> {
                        BoostLog.d("ForgotPasswordApiResponse catched! FAILURE")
                        RxBus.getInstance().post(
                            AckPostForgotPasswordEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                    }

                    ResponseStatus.UNAUTHORIZED -> RxBus.getInstance().post(
                        AckPostForgotPasswordEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )
                    )
                }
            }
        }
    }
    /*** End of ForgotPassword ***/

    /*
    * SubChannel: LANDING HOME DATA
    * */
    fun subscribeLandingHomeDataEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container and must dispose it, or both subscriptions stay
        // live.
        var compositeDisposable = CompositeDisposable()

        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, GetLandingHomeEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                DataStore.getInstance(context).getLandingHomeData()
            }
        }

        // BUFFER queues every Ack so no response is dropped under load.
        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, AckGetLandingHomeEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(LandingHomeDataResponseConsumer)

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)

        return compositeDisposable
    }

    object LandingHomeDataResponseConsumer : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(`object`: Any) {
            // The cast is valid only on the AckGetLandingHomeEvent stream.
            val event = `object` as AckGetLandingHomeEvent
            if (event.receiver == Scope.CORE) {
                // This is the only relay that filters by status; see the else branch below.
                when (event.response.responseStatus) {
                    ResponseStatus.SUCCESS ->
                        RxBus.getInstance().post(
                            AckGetLandingHomeEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.FAILURE -> {
                        BoostLog.d("GetLandingHomeDataEvents catched! FAILURE")
                        RxBus.getInstance().post(
                            AckGetLandingHomeEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                    }

                    ResponseStatus.TIMEOUT -> RxBus.getInstance().post(
                        AckGetLandingHomeEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )
                    )

                    ResponseStatus.NO_NETWORK ->
                        RxBus.getInstance().post(
                            AckGetLandingHomeEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    // NONE and UNAUTHORIZED states are not forwarded
                    else -> {}
                }
            }
        }
    }
    /*** End of LANDING HOME DATA ***/

    /*
    * SubChannel: MAIL_BOX_SEARCH
    * */
    fun subscribeMailBoxSearchEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container. Each call adds another pair of subscriptions.
        var compositeDisposable = CompositeDisposable()

        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, GetAllMailBoxListEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                // The argument order here is pageNumber then pageSize. The daily settlement call
                // passes them the other way round, so check each DataStore signature when editing.
                DataStore.getInstance(context).getAllMailBoxList(it.keyword, it.filterId, it.pageNumber, it.pageSize)
            }
        }

        // BUFFER keeps every paged result in order, even if the relay is slow.
        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, AckGetAllMailBoxListEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(MailBoxSearchResponseConsumer)

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)

        return compositeDisposable
    }

    object MailBoxSearchResponseConsumer: Consumer<Any> {
        override fun accept(`object`: Any) {
            // The cast is valid only on the AckGetAllMailBoxListEvent stream; any other type
            // throws.
            val event = `object` as AckGetAllMailBoxListEvent
            if (event.receiver == Scope.CORE) {
                // Every status is relayed, including NONE, so the UI can show loading for a
                // search.
                when (event.response.responseStatus) {
                    ResponseStatus.NONE ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.SUCCESS ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.FAILURE ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.TIMEOUT ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.NO_NETWORK ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.UNAUTHORIZED ->
                        RxBus.getInstance().post(
                            AckGetAllMailBoxListEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                }
            }
        }
    }
    /*** End of MAIL_BOX_SEARCH ***/

    /*
    * SubChannel: DAILY_SETTLEMENT
    * */
    fun subscribeDailySettlementEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container and must dispose it.
        var compositeDisposable = CompositeDisposable()

        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, GetDailySettlementEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                // The argument order here is pageSize then pageNumber, the reverse of the mailbox
                // call.
                DataStore.getInstance(context).getDailySettlement(it.fromDate, it.toDate, it.pageSize, it.pageNumber, it.outletId)
            }
        }

        // BUFFER queues Acks without dropping any.
        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, AckGetDailySettlementEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(DailySettlementResponseConsumer)

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)

        return compositeDisposable
    }

    object DailySettlementResponseConsumer: Consumer<Any> {
        override fun accept(`object`: Any) {
            // The cast is valid only on the AckGetDailySettlementEvent stream.
            val event = `object` as AckGetDailySettlementEvent
            if (event.receiver == Scope.CORE) {
                // Every status is relayed unchanged to VIEW_MODEL.
                when (event.response.responseStatus) {
                    ResponseStatus.NONE ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.SUCCESS ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.FAILURE ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.TIMEOUT ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.NO_NETWORK ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.UNAUTHORIZED ->
                        RxBus.getInstance().post(
                            AckGetDailySettlementEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                }
            }
        }
    }
    /*** End of DAILY_SETTLEMENT ***/

    /*
    * SubChannel: QR_LINK_GENERATION
    * */
    fun subscribeQrLinkGenerationEvents(owner: LifecycleOwner): CompositeDisposable {
        // The caller owns the returned container. Disposing it stops both the forwarding to
        // DataStore and the relay.
        var compositeDisposable = CompositeDisposable()

        val compositeDisposable1 = RxBus.getInstance().toObservable(owner, PostQrLinkGenerationLinkEvent::class.java)!!.subscribe {
            if (it.receiver == Scope.CORE) {
                DataStore.getInstance(context).postQrLinkGeneration(it.payload)
            }
        }

        // BUFFER keeps every Ack so the ViewModel always receives the final status.
        val compositeDisposable2 = RxBus.getInstance().toObservable(owner, AckPostQrLinkGenerationLinkEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(QrLinkResponseConsumer)

        compositeDisposable.add(compositeDisposable1)
        compositeDisposable.add(compositeDisposable2)

        return compositeDisposable
    }

    object QrLinkResponseConsumer: Consumer<Any> {
        override fun accept(`object`: Any) {
            // The cast is valid only on the AckPostQrLinkGenerationLinkEvent stream.
            val event = `object` as AckPostQrLinkGenerationLinkEvent
            if (event.receiver == Scope.CORE) {
                // Every status is relayed. FAILURE and ERROR also write the same debug line.
                when (event.response.responseStatus) {
                    ResponseStatus.NONE ->
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.SUCCESS ->
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.FAILURE -> {
                        BoostLog.d("subscribeQrLinkGenerationEvents catched! FAILURE")
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                    }

                    ResponseStatus.TIMEOUT ->
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )

                    ResponseStatus.NO_NETWORK -> {
                        BoostLog.d("subscribeQrLinkGenerationEvents catched! FAILURE")
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                    }

                    ResponseStatus.UNAUTHORIZED ->
                        RxBus.getInstance().post(
                            AckPostQrLinkGenerationLinkEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                            )
                        )
                }
            }
        }
    }
    /*** End of QR_LINK_GENERATION ***/
}
