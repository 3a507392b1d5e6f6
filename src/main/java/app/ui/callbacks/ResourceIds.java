/*
 * Holds five static int arrays of resource IDs, each in ascending order; the arrays have ten,
 * four, five, five and five entries.
 */
package app.ui.callbacks;

/** Attribute resource ID arrays. */
public abstract class ResourceIds {
    /**
     * Ten consecutive values, from 2130968930 to 2130968939.
     */
    public static final int[] dimenIds = {
            2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
            2130968937, 2130968938, 2130968939
    };

    public static final int[] buttonStyleIds = {
            2130969130, 2130969135, 2130969138, 2130969755
    };

    public static final int[] toolbarIds = {
            2130969115, 2130969132, 2130969136, 2130969140, 2130969756
    };

    public static final int[] textIds = {
            2130969116, 2130969133, 2130969137, 2130969141, 2130969757
    };

    public static final int[] cardIds = {
            2130969119, 2130969121, 2130969122, 2130969127, 2130969759
    };
}
