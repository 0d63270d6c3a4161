/*
 * Stand-in for the in-app billing library's database of purchased items (see BillingService).
 * No payment can be made here, so it holds no purchases.
 */
package com.android.store;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

public class PurchaseDatabase {

	public PurchaseDatabase(Context context) {
	}

	public Cursor queryAllPurchasedItems() {
		return new MatrixCursor(new String[] { "_id" });
	}

	public void close() {
	}
}
