/*
 * A stateless ApiOptions whose equality and hash carry no state: any two DefaultOptions are equal,
 * every instance has the same fixed hash, and INSTANCE is the shared instance.
 */
package app.auth;

import api.ApiOptions;
import java.util.Objects;

import java.util.Arrays;

public final class DefaultOptions implements ApiOptions {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every comparison here is between two nulls, so any DefaultOptions equals any other.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean flag = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{flag, flag, null, flag, flag, null, null, null, null});
    }

    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
