/*
 * Activity that starts an in-app purchase of the product in DataRepository.Sku as soon as it is
 * created, and unlocks premium when that purchase is confirmed. onCreate builds the billing
 * service, the purchase database and an observer registered with ResponseHandler, then checks
 * billing support, starts a background scan of stored purchases and calls unlockAll. Billing
 * replies come back through the inner observer: a PURCHASED state for mSku calls deliverProduct,
 * which sets the premium flags, stores "removeads" and finishes the activity. The observer is
 * registered again in onStart and onResume and unregistered in onStop; onDestroy closes the
 * database and unbinds the service.
 */
package com.game.nachosmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.android.store.BillingService;
import com.android.store.Consts;
import com.android.store.PurchaseDatabase;
import com.android.store.PurchaseObserver;
import com.android.store.ResponseHandler;
import com.game.nachosmaker.data.DataRepository;
import com.torlarix.android.nachos.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StoreManager extends Activity {
	public static boolean fromButton = false;
	
	public static boolean hasPremium = false;
	    
   private static final String TAG = "TorlarixStore";
    
    
    /**
     * Key in this activity's private preferences, set to true once a restore-transactions reply is
     * RESULT_OK; while it is true, restoreDatabase sends no further restore request.
     */
    private static final String DB_INITIALIZED = "db_initialized";
    
    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog.
     */
    private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
    
    /**
     * Created on the main thread in onCreate; the observer gets it, and the background database
     * scan posts its results back through it.
     */
    private Handler mHandler;
    
    private BillingService mBillingService;
    private PurchaseDatabase mPurchaseDatabase;
    private Cursor mOwnedItemsCursor;
    /**
     * Product ids known to be owned: added on PURCHASED callbacks, and merged in through mHandler
     * after each database scan.
     */
    private Set<String> mOwnedItems = new HashSet<String>();
    
    private TorlarixPurchaseObserver mTorlarixPurchaseObserver;
    private String mItemName;
    /**
     * SKU requested by unlockAll; onPurchaseStateChange compares each item id against it before
     * delivering.
     */
    private String mSku;
    
    /**
     * Receives billing replies routed by ResponseHandler while registered, which is between
     * onStart/onResume and onStop.
     */
    private class TorlarixPurchaseObserver extends PurchaseObserver {
        public TorlarixPurchaseObserver(Handler handler) {
            super(StoreManager.this, handler);
        }
        @Override
        public void onBillingSupported(boolean supported) {
                if (supported) {
                    // Billing works, so stored transactions are restored, but only until a restore
                    // has once succeeded.
                    restoreDatabase();
                } else {
                    showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
                }
        }
        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {
        	
            if (purchaseState == Consts.PurchaseState.PURCHASED) {
                mOwnedItems.add(itemId);
            }
            if (mOwnedItemsCursor != null) {
                mOwnedItemsCursor.requery();
            }
            
            // delivery of the product only once the purchase state confirms it
            if (purchaseState == Consts.PurchaseState.PURCHASED && itemId != null && itemId.equals(mSku)) {
                // Only the SKU requested by unlockAll triggers delivery; other purchased items are
                // just added to mOwnedItems.
                deliverProduct();
            }
        }
        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
        	Log.d("moto", "onRequestPurchaseResponse() reached:  " + request.mProductId + ": " + responseCode );
        	Log.d("moto", "Response Registered: " + request.mProductId + ": " + responseCode );
            
        	Log.i("torlarix","turn Ads Off " + NachosActivity.hasPremium);
        	// RESULT_OK returns without finishing, so the activity stays open until a PURCHASED
        	// state arrives and deliverProduct closes it; every other code, user cancel included,
        	// falls through and closes the store with no transition animation.
        	if (responseCode == Consts.ResponseCode.RESULT_OK){
        		
        		// the product is delivered when the purchase state comes back from payment
        		return;

        	}else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED){
        		
        		// codes specific to user cancellation
        	}
        	
        	StoreManager.this.finish();  
        	StoreManager.this.overridePendingTransition(0, 0);
        	
        }
        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
        	Log.d("moto", "RestoreTransactions " + responseCode);
        	
            // Only a successful restore marks the database initialized, so after a failed restore
            // the next billing-supported reply tries again.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean(DB_INITIALIZED, true);
                edit.commit();
            }
        }
    }
    
 public void onCreate(Bundle savedInstanceState) {
	 
        super.onCreate(savedInstanceState);
        
        // Logs the screen size as width x height in pixels, e.g. "480x800".
        DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
          
        String screenSize = new StringBuilder(String.valueOf(dm.widthPixels)).append("x").append(dm.heightPixels).toString();  
        Log.i("screensize",screenSize);  
        
        
        mHandler = new Handler();
        mTorlarixPurchaseObserver = new TorlarixPurchaseObserver(mHandler);
        mBillingService = new BillingService();
        mBillingService.setContext(this);
        mPurchaseDatabase = new PurchaseDatabase(this);
        
        // The observer is registered before checkBillingSupported so that the asynchronous reply
        // has a receiver.
        ResponseHandler.register(mTorlarixPurchaseObserver);
        // If the check cannot be sent, the cannot-connect dialog is shown, but the purchase
        // request below is still made.
        if (!mBillingService.checkBillingSupported()) {
            showDialog(DIALOG_CANNOT_CONNECT_ID);
        }
        initializeOwnedItems();
        // Each creation of this activity starts the purchase flow at once.
        unlockAll();
        
       
        
    }
   
    /**
     * onStart runs just before this, so a normal start registers and scans twice; together with
     * onCreate a fresh launch scans three times.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ResponseHandler.register(mTorlarixPurchaseObserver);
        initializeOwnedItems();
        
    }
    public void onStart(){
    	super.onStart();
    	   ResponseHandler.register(mTorlarixPurchaseObserver);
           initializeOwnedItems();
    }
    
    /**
     * Back finishes with no transition animation; every other key returns false without being
     * passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            //Handle the back button
            boolean keyWasHandled = false;
            switch(keyCode) {
                    case KeyEvent.KEYCODE_BACK: 
                    	this.finish();
                    	this.overridePendingTransition(0, 0);
                        keyWasHandled = true;
                        break;
            }return keyWasHandled;
    }
  
    /**
     * Stores the SKU so the observer can match it later, then requests the purchase with no
     * developer payload; a false return shows the billing-not-supported dialog.
     */
    public void unlockAll(){
    	mItemName ="Remove all ads";
        mSku = DataRepository.Sku;
        if (!mBillingService.requestPurchase(mSku, null)) {
            showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
        }
    }
    
    /**
     * Also reached from doInitializeOwnedItems when the stored purchases include the unlock
     * product, so owned purchases are delivered again on each scan; sets FoodMaker.sawAd to 100
     * and writes removeads=true to a preferences file of that name.
     */
    public void deliverProduct(){
    	NachosActivity.hasPremium = true;
		FoodMaker.sawAd = 100;
    	
		// save it to preference, the next time when app opens, it will check preference first to see if ads should be shown
		SharedPreferences sett = this.getSharedPreferences("removeads", MODE_PRIVATE);
		SharedPreferences.Editor editor= sett.edit();
		editor.putBoolean("removeads", true);
		editor.commit();
		this.finish();
		this.onDestroy();
    	Log.i("moto","deliverProduct() is running.... true");
    }
    
    
    /**
     * Stops callbacks once the activity is no longer visible; onStart registers the observer
     * again.
     */
    protected void onStop() {
        super.onStop();
        ResponseHandler.unregister(mTorlarixPurchaseObserver);
    }
    
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    /**
     * Both known ids build an alert through createDialog; any other id yields null.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        
        
        case DIALOG_CANNOT_CONNECT_ID:
            dialog = createDialog(R.string.cannot_connect_title,
                            R.string.cannot_connect_message);
            break;
        
            
        case DIALOG_BILLING_NOT_SUPPORTED_ID:
            dialog = createDialog(R.string.billing_not_supported_title,
                            R.string.billing_not_supported_message);
            break;
        default:
            dialog = null;
            break;
        }
        
        return dialog;
    }
    
    /**
     * The dialog can't be cancelled: OK just dismisses it, and the learn-more button opens
     * help_url, after locale substitution, with ACTION_VIEW.
     */
    private Dialog createDialog(int titleId, int messageId) {
        String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
        final Uri helpUri = Uri.parse(helpUrl);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId)
                .setIcon(android.R.drawable.stat_sys_warning)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.learn_more,
                                new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
                                        startActivity(intent);
                                }
                        });
        return builder.create();
    }
    
    /**
     * With a default locale of en_US, "help/%lang%_%region%" becomes "help/en_us"; strings with
     * neither token are returned unchanged.
     */
    private String replaceLanguageAndRegion(String str) {
        // Substitute language and or region if present in string
        if (str.contains("%lang%") || str.contains("%region%")) {
                Locale locale = Locale.getDefault();
                str = str.replace("%lang%", locale.getLanguage().toLowerCase());
                str = str.replace("%region%", locale.getCountry().toLowerCase());
        }
        return str;
    }
    
    /**
     * Asks for a restore only while DB_INITIALIZED is false.
     */
    public void restoreDatabase() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        boolean initialized = prefs.getBoolean(DB_INITIALIZED, false);
        if (!initialized) {
                mBillingService.restoreTransactions();
        }
    }
    
    /**
     * Runs the database query on a new thread so it stays off the main thread.
     */
    private void initializeOwnedItems() {
        new Thread(new Runnable() {
                public void run() {
                        doInitializeOwnedItems();
                }
        }).start();
    }
    
    /**
     * A null cursor ends the scan with no change; the "_id" column holds the product id, and
     * getColumnIndexOrThrow throws if it is absent.
     */
    private void doInitializeOwnedItems() {
        Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
        
        if (cursor == null) {
                return;
        }
        
        // Built on the worker thread and handed to the main thread through mHandler, so
        // mOwnedItems is only changed on the handler's thread.
        final Set<String> ownedItems = new HashSet<String>();
        try {
                int productIdCol = cursor.getColumnIndexOrThrow("_id");
                while (cursor.moveToNext()) {
                        
                	String productId = cursor.getString(productIdCol);
                	
                	
                	// A fixed product id, compared against each row rather than against mSku.
                	final String ourProduct = "com.torlarix.android.nachos.unlockall";
                	if (productId.equals(ourProduct)){
                		Log.d("torlarix", " Restore Unlock All Item.");
                		deliverProduct();
                	}
                	
                	ownedItems.add(productId);
                    Log.i("torlarix", "ownedItems " +ownedItems);
                }
            
        } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
        }
        
        mHandler.post(new Runnable() {
                public void run() {
                     mOwnedItems.addAll(ownedItems);
                }
        });
    }
    
    /**
     * Releases the purchase database and the billing service binding made in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        mPurchaseDatabase.close();
        mBillingService.unbind();
    }
    
    
}
