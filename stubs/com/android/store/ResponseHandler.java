/*
 * Stand-in for the in-app billing library's response dispatcher (see BillingService). Answers go
 * to the one registered observer, posted to its handler so they arrive after the call returns.
 */
package com.android.store;

public class ResponseHandler {

	private static PurchaseObserver observer;

	public static synchronized void register(PurchaseObserver purchaseObserver) {
		observer = purchaseObserver;
	}

	public static synchronized void unregister(PurchaseObserver purchaseObserver) {
		if (observer == purchaseObserver) {
			observer = null;
		}
	}

	static synchronized void post(final Answer answer) {
		final PurchaseObserver target = observer;
		if (target != null) {
			target.handler.post(new Runnable() {
				public void run() {
					answer.to(target);
				}
			});
		}
	}

	/**
	 * Reports a purchase's new state. Nothing here calls it: no payment can be made, so only a
	 * test may report a purchase.
	 */
	public static void purchaseResponse(final Consts.PurchaseState state, final String productId) {
		post(new Answer() {
			public void to(PurchaseObserver target) {
				target.onPurchaseStateChange(state, productId, 1, System.currentTimeMillis(), null);
			}
		});
	}

	interface Answer {
		void to(PurchaseObserver target);
	}
}
