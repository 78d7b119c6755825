/*
 * Holds a shared ClientConfig, and builds profile and email Scope objects once when the class
 * loads.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import client.ClientConfig;

public abstract class SignInScopes {
    public static final ClientConfig DEFAULT_CONFIG = new ClientConfig(2);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
