/*
 * Models the optional error object that Gson fills from a JSON response. hasError is true only
 * when the error key was present; otherwise getErrorCode returns 0 and getReason returns an empty
 * string.
 */
package com.ce.applock.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base response
 */
public class BaseErrorResponse {

	@Expose
	@SerializedName("error")
	public ErrorObj error;

	public boolean hasError() {
		return error != null;
	}

	public boolean isUserMessage() {
		return error.isUserMessage;
	}

	public int getErrorCode() {
		return !hasError() ? 0 : this.error.statusCode;
	}

	public String getReason() {
		return !hasError() ? "" : this.error.message;
	}

	public static class ErrorObj {
		@Expose
		@SerializedName("id")
		public String id;
		@Expose
		@SerializedName("vtrace_id")
		public String vTraceId;
		@Expose
		@SerializedName("status_code")
		public int statusCode;
		@Expose
		@SerializedName("message")
		public String message;
		@Expose
		@SerializedName("detailed_error")
		public String detailError;
		@SerializedName("is_user_message")
		public boolean isUserMessage = false;
	}
}
