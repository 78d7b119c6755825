package storage;

import java.util.ArrayList;

/**
 * The scan in progress, shared by the screens; the camera screen resets it when it is created.
 */
public final class ScanSession {
    /** The page being worked on, or null. */
    public static Object current;
    /** The pages of the scan so far. */
    public static final ArrayList pages = new ArrayList();
}
