/*
 * Stand-in for the in-app billing service, which cannot be had here. Billing is reported as
 * supported and restores succeed, but no payment can be made: every purchase request is answered
 * as cancelled, so nothing is bought. Answers come through ResponseHandler.
 */
package com.android.store;

import android.content.Context;

public class BillingService {

	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public static class RestoreTransactions {
	}

	public void setContext(Context context) {
	}

	public boolean checkBillingSupported() {
		ResponseHandler.post(new ResponseHandler.Answer() {
			public void to(PurchaseObserver target) {
				target.onBillingSupported(true);
			}
		});
		return true;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		final RequestPurchase request = new RequestPurchase(productId);
		ResponseHandler.post(new ResponseHandler.Answer() {
			public void to(PurchaseObserver target) {
				target.onRequestPurchaseResponse(request, Consts.ResponseCode.RESULT_USER_CANCELED);
			}
		});
		return true;
	}

	public boolean restoreTransactions() {
		final RestoreTransactions request = new RestoreTransactions();
		ResponseHandler.post(new ResponseHandler.Answer() {
			public void to(PurchaseObserver target) {
				target.onRestoreTransactionsResponse(request, Consts.ResponseCode.RESULT_OK);
			}
		});
		return true;
	}

	public void unbind() {
	}
}
