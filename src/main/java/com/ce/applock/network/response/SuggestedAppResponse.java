package com.ce.applock.network.response;

import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.network.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The suggested-apps file: the list of apps to suggest.
 */
public class SuggestedAppResponse extends BaseResponse {

	/**
	 * Stays null when the reply has no "data" field.
	 */
	@Expose
	@SerializedName("data")
	public List<SuggestedAppModel> data;
}
