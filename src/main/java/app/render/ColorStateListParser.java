/*
 * Reads the items of an XML color selector into a ColorStateList. The caller puts the parser on
 * the selector's start tag and passes an AttributeSet that follows the parser, since attributes
 * are read again at each item. Items are kept in document order, each as a color and a state set,
 * and the two lists are joined into the result at the end.
 */
package app.render;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import support.AttributeReader;

/** Builds a ColorStateList from a <selector> whose start tag the parser stands on. */
public final class ColorStateListParser {
    private static final int[] COLOR = {android.R.attr.color};

    /**
     * Each <item> one level below the selector gives one color (android:color) and its state set:
     * every android:state_* attribute adds its id when true and the negated id when false.
     */
    public static ColorStateList createFromXml(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items count only at exactly one level below the selector; deeper tags are skipped.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> states = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int event;
        // Stops at the end of the document or at the first end tag shallower than the items, which
        // is the selector's own end tag, so the parser is left there.
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && (event != XmlPullParser.END_TAG || parser.getDepth() >= innerDepth)) {
            // Skips end tags, text, nested tags and any sibling that is not an item.
            if (event != XmlPullParser.START_TAG || parser.getDepth() > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray attributes = AttributeReader.obtainAttributes(resources, theme, attrs, COLOR);
            // An item without android:color gets 0; the TypedArray is recycled right after
            // reading, as TypedArray requires.
            colors.add(attributes.getColor(0, 0));
            attributes.recycle();
            // Sized for every attribute, then trimmed to the state ones. Example:
            // state_pressed="true" state_enabled="false" gives {pressed id, -enabled id}; an item
            // with no state attributes gets an empty set, which matches any state, so items after
            // it are never chosen.
            int[] stateSet = new int[attrs.getAttributeCount()];
            int count = 0;
            for (int index = 0; index < stateSet.length; index++) {
                if (attrs.getAttributeName(index).startsWith("state_")) {
                    int id = attrs.getAttributeNameResource(index);
                    stateSet[count++] = attrs.getAttributeBooleanValue(index, false) ? id : -id;
                }
            }
            states.add(Arrays.copyOf(stateSet, count));
        }
        int[] colorArray = new int[colors.size()];
        for (int index = 0; index < colorArray.length; index++) {
            colorArray[index] = colors.get(index);
        }
        // States and colors line up by index, as both lists grow once per item.
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
