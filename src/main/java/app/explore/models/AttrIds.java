package app.explore.models;

/**
 * Attribute resource id arrays.
 */
public final class AttrIds {
    /**
     * final fixes each array reference, not its elements, and every caller shares the same array,
     * so entries must not be written. Entries are in ascending order, and adding or removing one
     * shifts the index of every later entry.
     */
    public static final int[] checkableTextAttrIds = {16842904, 16842964, 16843014, 2130968759, 2130969086, 2130969876,
            2130969878, 2130969960, 2130969961, 2130970126, 2130970127};
    public static final int[] maxLinesTextAttrIds = {16843087, 16843091, 2130968995, 2130969787, 2130969788, 2130969789,
            2130969790, 2130969791};
    /**
     * One-element array, so its only entry sits at index 0.
     */
    public static final int[] singleFrameworkAttrIds = {16844093};
    public static final int[] leadingAppAttrIds = {2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581};
    public static final int[] enabledPaddingAttrIds = {16842766, 16842965, 16842966, 16842967, 16842968, 16842969, 16842996,
            16843087, 16843699, 16843700, 16844093, 2130968997, 2130969478, 2130969679, 2130970172};
    public static final int[] appAttrPairIds = {2130969561, 2130969779};
    public static final int[] textColorPaddingAttrIds = {16842904, 16842965, 16842967, 16842969, 16843087, 16843699,
            16843700, 16844094, 2130969275, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969669, 2130969676, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937,
            2130969938, 2130969939, 2130969948};
    public static final int[] backgroundTextAttrIds = {16842964, 16843087, 2130969829, 2130970080};
}
