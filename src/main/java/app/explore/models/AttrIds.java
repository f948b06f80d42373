/*
 * Fixed lists of attribute ids, each mixing raw numeric ids with the app's own R.attr entries.
 * Wherever a list has numeric ids, they come first and in rising order, with the R.attr entries
 * after them. An entry's index is therefore set by its place, so inserting or moving one shifts
 * every later index. Some numbers recur across lists, such as 16843087 in four of them, and each
 * list keeps its own index for them.
 */
package app.explore.models;

// The app's own attributes by name: the resource compiler here always gives attributes type 0x01,
// so the numbers they shipped with (type 0x04) name animations in this build.
import nl.syrirel.app.R;

/**
 * Attribute resource id arrays.
 */
public final class AttrIds {
    /**
     * Eleven entries: the numeric ids sit at indexes 0 to 2, and checkableTextAttr1 to
     * checkableTextAttr8 at 3 to 10.
     */
    public static final int[] checkableTextAttrIds = {16842904, 16842964, 16843014, R.attr.checkableTextAttr1, R.attr.checkableTextAttr2, R.attr.checkableTextAttr3,
            R.attr.checkableTextAttr4, R.attr.checkableTextAttr5, R.attr.checkableTextAttr6, R.attr.checkableTextAttr7, R.attr.checkableTextAttr8};
    public static final int[] maxLinesTextAttrIds = {16843087, 16843091, R.attr.maxLinesTextAttr1, R.attr.maxLinesTextAttr2, R.attr.maxLinesTextAttr3, R.attr.maxLinesTextAttr4,
            R.attr.maxLinesTextAttr5, R.attr.maxLinesTextAttr6};
    public static final int[] singleFrameworkAttrIds = {16844093};
    public static final int[] leadingAppAttrIds = {R.attr.leadingAppAttr1, R.attr.leadingAppAttr2, R.attr.leadingAppAttr3, R.attr.leadingAppAttr4, R.attr.leadingAppAttr5, R.attr.leadingAppAttr6};
    public static final int[] enabledPaddingAttrIds = {16842766, 16842965, 16842966, 16842967, 16842968, 16842969, 16842996,
            16843087, 16843699, 16843700, 16844093, R.attr.enabledPaddingAttr1, R.attr.enabledPaddingAttr2, R.attr.enabledPaddingAttr3, R.attr.enabledPaddingAttr4};
    public static final int[] appAttrPairIds = {R.attr.appAttrPairAttr1, R.attr.appAttrPairAttr2};
    /**
     * Twenty-seven entries: eight numeric ids at indexes 0 to 7, then textColorPaddingAttr01 to
     * textColorPaddingAttr19 at 8 to 26.
     */
    public static final int[] textColorPaddingAttrIds = {16842904, 16842965, 16842967, 16842969, 16843087, 16843699,
            16843700, 16844094, R.attr.textColorPaddingAttr01, R.attr.textColorPaddingAttr02, R.attr.textColorPaddingAttr03, R.attr.textColorPaddingAttr04, R.attr.textColorPaddingAttr05, R.attr.textColorPaddingAttr06, R.attr.textColorPaddingAttr07,
            R.attr.textColorPaddingAttr08, R.attr.textColorPaddingAttr09, R.attr.textColorPaddingAttr10, R.attr.textColorPaddingAttr11, R.attr.textColorPaddingAttr12, R.attr.textColorPaddingAttr13, R.attr.textColorPaddingAttr14, R.attr.textColorPaddingAttr15, R.attr.textColorPaddingAttr16,
            R.attr.textColorPaddingAttr17, R.attr.textColorPaddingAttr18, R.attr.textColorPaddingAttr19};
    public static final int[] backgroundTextAttrIds = {16842964, 16843087, R.attr.backgroundTextAttr1, R.attr.backgroundTextAttr2};
}
