/*
 * Wraps failed network calls in one unchecked exception tagged with a Kind. The static factories
 * build it from an IOException, an unexpected Throwable, a non-success Retrofit Response, or a
 * parsed server error body. Callers read a numeric code through getErrorCode and a display message
 * through getLocalizedMessageError, both chosen by Kind. For HTTP failures the Retrofit instance
 * and Response are kept so getErrorBodyAs can convert the error body later; SERVER failures carry
 * their BaseErrorResponse directly.
 */
package com.ce.applock.network.error;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ce.applock.common.Constant;
import com.ce.applock.network.BaseErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Exceptions from connections
 */
public class NetworkException extends RuntimeException {

    public enum Kind {
        /** An {@link java.io.IOException} occurred while communicating to the server. */
        NETWORK,
        /** A non-200 HTTP status code was received from the server. */
        HTTP,
        /** An error response was received from the server. */
        SERVER,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Identifies the event kind which triggered a {@link NetworkException}.
     */
    private final Kind mKind;
    /**
     * Only httpError supplies this; it provides the error-body converter and is null for the other
     * kinds.
     */
    private final Retrofit mRetrofit;
    private final Response mResponse;
    private final String mUrl;
    /**
     * Only the server-error constructor sets this; the other kinds leave it null and parse the
     * body on demand instead.
     */
    private final BaseErrorResponse mErrorResponse;

    private NetworkException(String message, String url, Response response, Kind kind, Throwable exception,
            Retrofit retrofit) {
        super(message, exception);
        this.mUrl = url;
        this.mResponse = response;
        this.mKind = kind;
        this.mRetrofit = retrofit;
        this.mErrorResponse = null;
    }

    private NetworkException(BaseErrorResponse errorResponse) {
        // The server's reason becomes both the message and the cause's text; errorResponse must be
        // non-null.
        super(errorResponse.getReason(), new Throwable(errorResponse.getReason()));
        this.mUrl = null;
        this.mResponse = null;
        this.mKind = Kind.SERVER;
        this.mRetrofit = null;
        this.mErrorResponse = errorResponse;
    }

    public static NetworkException httpError(String url, Response response, Retrofit retrofit) {
        // The message is the status code plus reason phrase, for example "404 Not Found".
        String message = response.code() + " " + response.message();
        return new NetworkException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static NetworkException networkError(IOException exception) {
        return new NetworkException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static NetworkException unexpectedError(Throwable exception) {
        return new NetworkException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public static NetworkException serverError(BaseErrorResponse response) {
        return new NetworkException(response);
    }

    public String getUrl() {
        return mUrl;
    }

    public Response getResponse() {
        return mResponse;
    }

    @Nullable
    public BaseErrorResponse getErrorResponse() {
        BaseErrorResponse errorResponse;
        // For other kinds the error body is parsed again on each call, and a missing or
        // unparseable body gives null.
        if (mKind == Kind.SERVER) {
            errorResponse = this.mErrorResponse;
        } else {
            try {
                errorResponse = this.getErrorBodyAsBaseResponse(BaseErrorResponse.class);
            } catch (IOException | IllegalArgumentException e) {
                errorResponse = null;
            }
        }

        return errorResponse;
    }

    public int getErrorCode() {
        int errorCode;
        switch (this.getKind()) {
            case NETWORK:
            case HTTP:
                // Transport failures and HTTP status failures share one code; the real status is
                // available only through getResponse.
                errorCode = Constant.HttpStatusNetwork;
                break;
            case SERVER:
                // Uses the server's status_code, which is 0 when the parsed response has no error
                // object.
                if (this.getErrorResponse() != null) {
                    errorCode = this.getErrorResponse().getErrorCode();
                } else {
                    errorCode = Constant.HttpStatusUnknown;
                }
                break;
            case UNEXPECTED:
            default:
                errorCode = Constant.HttpStatusUnknown;
        }
        return errorCode;
    }

    public String getLocalizedMessageError(@NonNull Context context) {
        String errorMessage;
        switch (this.mKind) {
            case HTTP:
                // The message depends only on the status range; for example, 404 gives "Error
                // code: 400".
                errorMessage = this.httpErrorMessage(context, this.mResponse.code());
                break;
            case NETWORK:
                errorMessage = this.networkErrorMessage(context, this.getCause());
                break;
            case SERVER:
                errorMessage = mErrorResponse.getReason();
                break;
            case UNEXPECTED:
            default:
                errorMessage = "";
        }
        return errorMessage;
    }

    public Kind getKind() {
        return mKind;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public <T> T getErrorBodyAs(Class<T> type) throws IOException, IllegalArgumentException {
        T result;
        // Null when there is no response (every kind except HTTP) or no error body. Otherwise
        // Retrofit's converter for type parses the body, and its failures propagate.
        if (this.mResponse != null && this.mResponse.errorBody() != null) {
            Converter<ResponseBody, T> converter = this.mRetrofit.responseBodyConverter(type, new Annotation[0]);
            result = converter.convert(this.mResponse.errorBody());
        } else {
            result = null;
        }

        return result;
    }

    public <T extends BaseErrorResponse> T getErrorBodyAsBaseResponse(Class<T> type) throws IOException,
            IllegalArgumentException {
        return this.getErrorBodyAs(type);
    }

    private String networkErrorMessage(@NonNull Context context, @NonNull Throwable throwable) {
        String errorMessage;
        // SocketTimeoutException and UnknownHostException are both IOExceptions, so they must be
        // tested before the general IOException branch or their messages are never reached.
        if (throwable instanceof SocketTimeoutException) {
            errorMessage = "Can not connect to server";
        } else if (throwable instanceof UnknownHostException) {
            errorMessage = "Unknow Host to connect";
        } else if (throwable instanceof IOException) {
            errorMessage = "Network error happen";
        } else if (throwable instanceof TimeoutException) {
            errorMessage = "Take too long time to request server";
        } else {
            errorMessage = "A network error happen";
        }
        return errorMessage;
    }

    private String httpErrorMessage(@NonNull Context context, int httpCode) {
        String errorMessage;
        // Codes outside 300–308, 400–451 and 500–511 fall through to the 600 message; for example,
        // 200, 309 or 452 all get it.
        if (httpCode >= 300 && httpCode <= 308) {
            errorMessage = "Error code: 300";
        } else if (httpCode >= 400 && httpCode <= 451) {
            errorMessage = "Error code: 400";
        } else if (httpCode >= 500 && httpCode <= 511) {
            errorMessage = "Error code: 500";
        } else {
            errorMessage = "Error code: 600";
        }
        return errorMessage;
    }
}
