// Stand-in for an ad request (no network, no real SDK).
package F1;

/**
 * An ad request; a is what the loader receives.
 */
public final class d_2 {
    public final Object a;

    public d_2(C.b_2 builder) {
        this.a = builder;
    }
}
