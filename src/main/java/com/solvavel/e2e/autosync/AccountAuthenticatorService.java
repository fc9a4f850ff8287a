/*
 * Provides the account authenticator that the Android account framework binds to for this app's
 * accounts. A bind carrying the authenticator action gets the binder of one lazily created
 * authenticator held in a static field, and any other action gets null. Adding an account produces
 * no account directly: the result hands the caller an intent that opens the Login activity. Every
 * other authenticator operation returns null.
 */
package com.solvavel.e2e.autosync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.solvavel.e2e.activity.converts.Login;

/**
 * Account Authenticator Service to take care of Account Authentication and
 * related operations.
 */
public class AccountAuthenticatorService extends Service {

    /**
     * Log tag.
     */
    public static final String TAG = AccountAuthenticatorService.class.getSimpleName();

    /**
     * Account Authenticator Impl.
     */
    public static AccountAuthenticatorImpl sAccountAuthenticator = null;

    /**
     * Method to get Account Authenticator Impl object.
     *
     * @return object of Account Authenticator Impl.
     */
    private AccountAuthenticatorImpl getAuthenticator() {
        // Created on first use and kept in a static field, so each later bind of any instance of
        // this service returns the binder of this same object, built with the context of the first
        // instance that asked.
        if (sAccountAuthenticator == null)
            sAccountAuthenticator = new AccountAuthenticatorImpl(this);
        return sAccountAuthenticator;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = null;
        // Only the authenticator action gets a binder; a bind for any other action returns null.
        if (intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT)) {
            ret = getAuthenticator().getIBinder();
        }
        return ret;
    }

    /**
     * Impl Class for Account Authenticator.
     *
     */
    private static class AccountAuthenticatorImpl extends AbstractAccountAuthenticator {

        /**
         * Context.
         */
        public Context mContext;

        /**
         * Impl class constructor.
         *
         * @param context
         *            - context.
         */
        public AccountAuthenticatorImpl(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                String authTokenType, String[] requiredFeatures, Bundle options) {
            final Bundle bundle = new Bundle();
            // The bundle carries no account: it gives the caller an intent to start Login, with
            // the authenticator response attached so the activity can report its outcome back, and
            // a "page" extra of 0.
            Intent intent = new Intent(mContext, Login.class);
            intent.putExtra(android.accounts.AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                    response);
            intent.putExtra("page", 0);
            bundle.putParcelable(android.accounts.AccountManager.KEY_INTENT, intent);
            return bundle;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                Bundle options) {
            // This and each remaining override return null, so confirming credentials, editing
            // properties, issuing tokens or labels, feature checks and credential updates produce
            // no result bundle.
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle loginOptions) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                String[] features) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle loginOptions) {
            return null;
        }

    }

}
