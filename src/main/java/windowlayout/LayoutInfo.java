package windowlayout;

/** The layout of a window. */
public final class LayoutInfo {
}
