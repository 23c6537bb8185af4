/*
 * Wraps the standard RxJava 3 call adapter so that errors from Retrofit-created Observable, Single
 * and Completable streams are replaced by what RetrofitException.asRetrofitException builds from
 * them. Retrofit asks the factory for an adapter for each service method. The wrapper delegates
 * the response type and the adaptation to the RxJava adapter, then attaches the matching error
 * mapper to the resulting stream.
 */
package com.zenmelin.apisdk.repository.data.remote.errorhandling

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

/**
 * A CallAdapter factory that maps errors of the wrapped Rx call adapters to [RetrofitException].
 */
@Suppress("UNCHECKED_CAST")
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val original: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    /**
     * Returns null whenever the RxJava factory does not handle the return type, so Retrofit moves
     * on to the other registered factories.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val wrapped = original.get(returnType, annotations, retrofit)
        return wrapped?.let { ErrorHandlingCallAdapter(it) }
    }

    private class ErrorHandlingCallAdapter<R>(private val wrapped: CallAdapter<R, *>): CallAdapter<R, Any> {

        /**
         * Delegating lets Retrofit choose the body converter for the inner type, for example
         * ApiResponse<MerchantInfo> for Observable<ApiResponse<MerchantInfo>>.
         */
        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<R>): Any {
            var adapted = wrapped.adapt(call)
            // Flowable, Maybe and any other adapted type fall through the else branch, and their
            // errors are left unmapped.
            adapted = when (adapted) {
                is Observable<*> -> (adapted as Observable<Any>).onErrorResumeNext(ObservableErrorMapper)
                is Single<*> -> (adapted as Single<Any>).onErrorResumeNext(SingleErrorMapper)
                is Completable -> adapted.onErrorResumeNext(CompletableErrorMapper)
                else -> adapted
            }
            return adapted
        }

        object ObservableErrorMapper : Function<Throwable, Observable<Any>> {
            override fun apply(throwable: Throwable) : Observable<Any> {

                val asRetrofitException = RetrofitException.asRetrofitException(throwable)
                return Observable.error<Any>(asRetrofitException)
            }
        }

        object SingleErrorMapper : Function<Throwable, Single<Any>> {
            override fun apply(throwable: Throwable) = Single.error<Any>(RetrofitException.asRetrofitException(throwable))
        }

        object CompletableErrorMapper : Function<Throwable, Completable> {
            override fun apply(throwable: Throwable) = Completable.error(RetrofitException.asRetrofitException(throwable))
        }
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory.
     */
    companion object {
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }


}
