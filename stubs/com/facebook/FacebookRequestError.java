// Stand-in for the Facebook SDK's Graph request error: what the parcel creator rebuilds (HTTP status,
// error code and subcode, type, message, user title and user message); the request result, the
// connection and the transient flag are not parcelled.
package com.facebook;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class FacebookRequestError {
    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String errorUserTitle;
    public final String errorUserMessage;
    public final JSONObject requestResult;
    public final HttpURLConnection connection;
    public final boolean isTransient;

    public FacebookRequestError(int requestStatusCode, int errorCode, int subErrorCode, String errorType,
            String errorMessage, String errorUserTitle, String errorUserMessage, JSONObject requestResult,
            HttpURLConnection connection, boolean isTransient) {
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle;
        this.errorUserMessage = errorUserMessage;
        this.requestResult = requestResult;
        this.connection = connection;
        this.isTransient = isTransient;
    }
}
