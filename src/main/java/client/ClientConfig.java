package client;

/**
 * The configuration of a sign-in client, chosen by kind.
 */
public final class ClientConfig {
    /**
     * Fixed at construction. The meaning of each kind lies with the client that reads it.
     */
    public final int kind;

    public ClientConfig(int kind) {
        this.kind = kind;
    }
}
