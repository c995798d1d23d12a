package com.ce.applock.network;

import android.text.format.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base response
 */
public class BaseResponse extends BaseErrorResponse {

	@Expose
	@SerializedName("scrolling")
	public Page page;

	/**
	 * Time the response was stored, in milliseconds; the freshness checks below compare it with
	 * the current clock.
	 */
	public long mUpdateTime;

	// Because cached response may be too old => need to check response time ==> response may be valid or not
	private final transient long EXPIRED_TIME = 10 * DateUtils.MINUTE_IN_MILLIS;

	// Re-validation to request new response since 8 minutes
	private final transient long REVALIDATE_TIME = 8 * DateUtils.MINUTE_IN_MILLIS;

	/**
	 * Usable for 10 minutes: with mUpdateTime at t, valid until t plus 600000 ms.
	 */
	public boolean isValid() {
		return (System.currentTimeMillis() - mUpdateTime) < EXPIRED_TIME;
	}

	/**
	 * Reload starts after 8 minutes, so between 8 and 10 minutes a cached response is both valid
	 * and due for refresh.
	 */
	public boolean needToReload() {
		return (System.currentTimeMillis() - mUpdateTime) > REVALIDATE_TIME;
	}

	public int nextPage() {
		// A missing paging block is treated as a fresh Page, giving 0 as the first offset.
		if (this.page == null) {
			this.page = new Page();
		}
		return this.page.nextPage();
	}

	public static class Page {
		@Expose
		@SerializedName("next")
		public boolean hasNext = true;
		@Expose
		@SerializedName("start_point")
		public int startPoint;
		@Expose
		@SerializedName("items")
		public int items;

		/**
		 * Offset of the following page: startPoint 20 with 10 items gives 30.
		 */
		public int nextPage() {
			return startPoint + items;
		}
	}
}
