package com.zenmelin.apisdk.repository.data.remote.errorhandling;

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse;
import com.zenmelin.apisdk.repository.data.remote.util.ApiUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * The error every Retrofit call of the SDK ends with: an HTTP error carries the parsed error body,
 * a failed connection is NO_NETWORK, and a client time-out carries status 408.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind { HTTP, NO_NETWORK, UNEXPECTED }

    private final Kind kind;
    private final APIErrorResponse errorResponse;

    private RetrofitException(String message, Throwable cause, Kind kind, APIErrorResponse errorResponse) {
        super(message, cause);
        this.kind = kind;
        this.errorResponse = errorResponse;
    }

    public Kind getKind() {
        return kind;
    }

    public APIErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public static RetrofitException asRetrofitException(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            APIErrorResponse body = ApiUtil.INSTANCE.parseError(http);
            if (body == null) {
                body = new APIErrorResponse(http.code(), http.message(), null);
            }
            return new RetrofitException(http.getMessage(), http, Kind.HTTP, body);
        }
        if (throwable instanceof SocketTimeoutException) {
            return new RetrofitException(throwable.getMessage(), throwable, Kind.UNEXPECTED,
                new APIErrorResponse(408, throwable.getMessage(), null));
        }
        if (throwable instanceof IOException) {
            return new RetrofitException(throwable.getMessage(), throwable, Kind.NO_NETWORK, null);
        }
        return new RetrofitException(throwable.getMessage(), throwable, Kind.UNEXPECTED, null);
    }
}
