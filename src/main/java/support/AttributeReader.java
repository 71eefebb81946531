package support;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/** Reads android: attributes of the element a parser stands on. */
public final class AttributeReader {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? resources.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(ANDROID, name) != null;
    }

    /** The float at index, or defaultValue when the element lacks the attribute. */
    public static float getNamedFloat(TypedArray array, XmlPullParser parser, String name, int index, float defaultValue) {
        return hasAttribute(parser, name) ? array.getFloat(index, defaultValue) : defaultValue;
    }

    /** The int at index, or defaultValue when the element lacks the attribute. */
    public static int getNamedInt(TypedArray array, XmlPullParser parser, String name, int index, int defaultValue) {
        return hasAttribute(parser, name) ? array.getInt(index, defaultValue) : defaultValue;
    }

    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }
}
