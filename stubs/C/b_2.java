// Stand-in for the ad request builder (no network, no real SDK).
package C;

/**
 * Builds an ad request.
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
