/*
 * Public constant int arrays, one per named widget, each in a fixed order; final fixes only each
 * array reference, so callers can still change the elements.
 */
package co.dalvevel.izmb;

public final class StyleableAttrIds {
    public static final int[] customSliderLabelAttrIds = new int[] {2130969035, 2130969036, 2130969038};

    public static final int[] customSliderAttrIds = new int[] {2130968637, 2130968638, 2130968639, 2130968988,
            2130969214, 2130969219, 2130969363, 2130969368, 2130969369};

    public static final int[] myRecipientWidgetAttrIds = new int[] {2130969227, 2130969228};

    public static final int[] widgetSliderAttrIds = new int[] {2130969159, 2130969160, 2130969161, 2130969162};
}
