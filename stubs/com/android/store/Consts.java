/*
 * Stand-in for the in-app billing library's constants (see BillingService).
 */
package com.android.store;

public class Consts {

	public enum PurchaseState {
		PURCHASED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}
}
