/*
 * Holds a gradient as parallel arrays, colors[i] sitting at offsets[i]. The two- and three-color
 * constructors spread their colors evenly, at 0 and 1, or at 0, 0.5 and 1.
 */
package common;

import java.util.List;

/** The colors of a gradient and the offset of each, from 0 to 1. */
public final class GradientStops {
    public final int[] colors;
    public final float[] offsets;

    /**
     * Unboxes both lists entry by entry, driven by the color count, so the offset list needs at
     * least as many entries, and neither list may hold null.
     */
    public GradientStops(List<Integer> colorList, List<Float> offsetList) {
        colors = new int[colorList.size()];
        offsets = new float[offsetList.size()];
        for (int index = 0; index < colors.length; index++) {
            colors[index] = colorList.get(index);
            offsets[index] = offsetList.get(index);
        }
    }

    public GradientStops(int startColor, int centerColor, int endColor) {
        colors = new int[] {startColor, centerColor, endColor};
        offsets = new float[] {0.0f, 0.5f, 1.0f};
    }

    public GradientStops(int startColor, int endColor) {
        colors = new int[] {startColor, endColor};
        offsets = new float[] {0.0f, 1.0f};
    }
}
