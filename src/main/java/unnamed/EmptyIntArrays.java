/*
 * Exposes three distinct zero-length int arrays as constants; none holds any element to change.
 */
package unnamed;

public class EmptyIntArrays {
    public static final int[] emptyIntArrayA = {};
    public static final int[] emptyIntArrayB = {};
    public static final int[] emptyIntArrayC = {};
}
