// Stand-in for the Flutterwave Rave SDK's RavePayManager (the payment SDK and its service can't be had
// here): initialize() starts the RavePayActivity stand-in for a result, as the SDK starts its payment
// screen. That screen answers unpaid unless a test's own call to setTestPaymentSucceeds(true) said the
// next payment screen goes through.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RavePayManager {

    static final String EXTRA_AMOUNT = "amount";
    static final String EXTRA_CURRENCY = "currency";
    static final String EXTRA_TX_REF = "txRef";

    private static boolean testPaymentSucceeds;

    private final Activity activity;
    private double amount;
    private String country;
    private String currency;
    private String email;
    private String fName;
    private String lName;
    private String narration;
    private String publicKey;
    private String encryptionKey;
    private String txRef;
    private boolean allowSaveCard;
    private boolean acceptAccountPayments;
    private boolean acceptCardPayments;
    private boolean acceptSaBankPayments;
    private boolean acceptMpesaPayments;
    private boolean acceptGHMobileMoneyPayments;
    private boolean acceptUgMobileMoneyPayments;
    private boolean acceptAchPayments;
    private boolean staging;
    private int theme;

    public RavePayManager(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: whether the next payment screen opened answers paid (once). */
    public static synchronized void setTestPaymentSucceeds(boolean succeeds) {
        testPaymentSucceeds = succeeds;
    }

    static synchronized boolean takeTestPaymentSucceeds() {
        boolean succeeds = testPaymentSucceeds;
        testPaymentSucceeds = false;
        return succeeds;
    }

    public RavePayManager setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public RavePayManager setCountry(String country) {
        this.country = country;
        return this;
    }

    public RavePayManager setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RavePayManager setEmail(String email) {
        this.email = email;
        return this;
    }

    public RavePayManager setfName(String fName) {
        this.fName = fName;
        return this;
    }

    public RavePayManager setlName(String lName) {
        this.lName = lName;
        return this;
    }

    public RavePayManager setNarration(String narration) {
        this.narration = narration;
        return this;
    }

    public RavePayManager setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public RavePayManager setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
        return this;
    }

    public RavePayManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public RavePayManager allowSaveCardFeature(boolean allowSaveCard) {
        this.allowSaveCard = allowSaveCard;
        return this;
    }

    public RavePayManager acceptAccountPayments(boolean accept) {
        this.acceptAccountPayments = accept;
        return this;
    }

    public RavePayManager acceptCardPayments(boolean accept) {
        this.acceptCardPayments = accept;
        return this;
    }

    public RavePayManager acceptSaBankPayments(boolean accept) {
        this.acceptSaBankPayments = accept;
        return this;
    }

    public RavePayManager acceptMpesaPayments(boolean accept) {
        this.acceptMpesaPayments = accept;
        return this;
    }

    public RavePayManager acceptGHMobileMoneyPayments(boolean accept) {
        this.acceptGHMobileMoneyPayments = accept;
        return this;
    }

    public RavePayManager acceptUgMobileMoneyPayments(boolean accept) {
        this.acceptUgMobileMoneyPayments = accept;
        return this;
    }

    public RavePayManager acceptAchPayments(boolean accept) {
        this.acceptAchPayments = accept;
        return this;
    }

    public RavePayManager onStagingEnv(boolean staging) {
        this.staging = staging;
        return this;
    }

    public RavePayManager withTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /**
     * Only amount, currency and reference reach the screen; keys, customer details, payment
     * options, staging and theme are kept but never read, and nothing is validated or encrypted,
     * whereas the SDK hands every setting to its payment screen.
     */
    public void initialize() {
        Intent intent = new Intent(activity, RavePayActivity.class)
                .putExtra(EXTRA_AMOUNT, amount)
                .putExtra(EXTRA_CURRENCY, currency)
                .putExtra(EXTRA_TX_REF, txRef);
        activity.startActivityForResult(intent, RaveConstants.RAVE_REQUEST_CODE);
    }
}
