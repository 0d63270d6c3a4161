/*
 * Stand-in for the in-app billing library's observer (see BillingService). ResponseHandler hands
 * each answer to the registered observer through the observer's own handler.
 */
package com.android.store;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	final Handler handler;

	public PurchaseObserver(Activity activity, Handler handler) {
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(
			BillingService.RestoreTransactions request, Consts.ResponseCode responseCode);
}
