/*
 * Holds one ranked entry with two integer keys, a label and a tag, and orders entries by major
 * first and by minor only when the majors are equal.
 */
package app.model;

public final class RankedItem implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String tag;

    public RankedItem(int major, int minor, String label, String tag) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.tag = tag;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        RankedItem rankedItem = (RankedItem) obj;
        // Example: major 3 against major 5 gives -2, so this entry sorts first; with equal majors,
        // minor 7 against minor 4 gives 3, so it sorts after.
        int diff = this.major - rankedItem.major;
        return diff == 0 ? this.minor - rankedItem.minor : diff;
    }
}
