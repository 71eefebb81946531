/*
 * Turns an XML color resource into a color or shader, scans a byte stream for frame headers to
 * answer timestamp seeks, and keeps a sorted, key-indexed list with a moving cursor. All three
 * jobs share the fields `number`, `value` and `extra`. Their meaning depends on which constructor
 * built the object, and each method casts them to the types its job expects. A method must
 * therefore only be called on an object from the matching constructor: `inflate` or the `(Object,
 * int, Object)` constructor for colors, the `SeekMap` constructor for seeking, and the
 * `ValueReleaser` constructor for the keyed list.
 */
package app.render;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import cache.ValueReleaser;

import checks.Preconditions;

import com.google.android.gms.internal.ads.y_2;

import common.GradientStops;

import extractor.ExtractorInput;
import extractor.SeekMap;
import extractor.SeekState;
import extractor.Seeker;

import frames.Attachment;
import frames.SyncSearcher;

import java.io.IOException;
import java.util.ArrayList;

import media.MediaItemSnapshot;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parts.Element;

import source.PageEntry;

import styles.GradientStyleable;

import support.AttributeReader;

import util.ByteBuffer;
import util.Consumer;

public final class ComplexColor implements Seeker {
    /**
     * Holds the current color for a complex color, the 16-bit sync code for seeking, or the cursor
     * index for the keyed list (-1 until the first entry is used).
     */
    public int number;
    public Object value;
    public Object extra;

    /**
     * Reads the first start tag of the resource. A `<selector>` becomes a `ColorStateList`, and a
     * `<gradient>` becomes a linear, sweep or radial shader. Any other tag, or a document with no
     * start tag, raises `XmlPullParserException`.
     */
    public static ComplexColor inflate(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        // Skips to the first START_TAG; reaching END_DOCUMENT first leads to the "No start
        // tag found" error.
        do {
            next = xml.next();
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        if (next == XmlPullParser.START_TAG) {
            String name = xml.getName();
            if (!name.equals("gradient")) {
                if (!name.equals("selector")) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
                }
                ColorStateList colorStateList = ColorStateListParser.createFromXml(resources, xml, asAttributeSet, theme);
                // No shader is set, `number` starts at the list's default color, and the list goes
                // into `extra`, which is what `isStateful` and `onStateChanged` look for.
                return new ComplexColor(null, colorStateList.getDefaultColor(), colorStateList);
            }
            String gradientName = xml.getName();
            if (gradientName.equals("gradient")) {
                TypedArray attributes = AttributeReader.obtainAttributes(resources, theme, asAttributeSet, GradientStyleable.gradientColor);
                // The numeric argument is the attribute's index in
                // `GradientStyleable.gradientColor`, and the last argument is the value passed as
                // the default.
                float startX = AttributeReader.getNamedFloat(attributes, xml, "startX", 8, 0.0f);
                float startY = AttributeReader.getNamedFloat(attributes, xml, "startY", 9, 0.0f);
                float endX = AttributeReader.getNamedFloat(attributes, xml, "endX", 10, 0.0f);
                float endY = AttributeReader.getNamedFloat(attributes, xml, "endY", 11, 0.0f);
                float centerX = AttributeReader.getNamedFloat(attributes, xml, "centerX", 3, 0.0f);
                float centerY = AttributeReader.getNamedFloat(attributes, xml, "centerY", 4, 0.0f);
                int type = AttributeReader.getNamedInt(attributes, xml, "type", 2, 0);
                // Each edge color is read only when its attribute is present in the XML; otherwise
                // it stays 0.
                int startColor = AttributeReader.hasAttribute(xml, "startColor") ? attributes.getColor(0, 0) : 0;
                // Decides later whether the fallback stops are three colors or two.
                boolean hasCenterColor = AttributeReader.hasAttribute(xml, "centerColor");
                int centerColor = AttributeReader.hasAttribute(xml, "centerColor") ? attributes.getColor(7, 0) : 0;
                int endColor = AttributeReader.hasAttribute(xml, "endColor") ? attributes.getColor(1, 0) : 0;
                int tileModeValue = AttributeReader.getNamedInt(attributes, xml, "tileMode", 6, 0);
                float gradientRadius = AttributeReader.getNamedFloat(attributes, xml, "gradientRadius", 5, 0.0f);
                // The gradient's typed array is released before the item loop, which obtains its
                // own array for each `<item>`.
                attributes.recycle();
                // Only elements one level below <gradient> are read. The loop ends at END_DOCUMENT
                // or at the END_TAG that closes the gradient.
                int innerDepth = xml.getDepth() + 1;
                ArrayList offsetList = new ArrayList(20);
                ArrayList colorList = new ArrayList(20);
                while (true) {
                    int event = xml.next();
                    if (event == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    int depth = xml.getDepth();
                    // The closing tag of `<gradient>` reports a depth below `innerDepth`, which
                    // ends the loop at the right place even when nested tags are present.
                    if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                        break;
                    } else if (event == XmlPullParser.START_TAG && depth <= innerDepth && xml.getName().equals("item")) {
                        TypedArray itemAttributes = AttributeReader.obtainAttributes(resources, theme, asAttributeSet, GradientStyleable.gradientColorItem);
                        boolean hasColor = itemAttributes.hasValue(0);
                        boolean hasOffset = itemAttributes.hasValue(1);
                        // A stop is useless without both values, so a missing color or offset on
                        // any item aborts the whole inflation.
                        if (!hasColor || !hasOffset) {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                        int itemColor = itemAttributes.getColor(0, 0);
                        float offset = itemAttributes.getFloat(1, 0.0f);
                        itemAttributes.recycle();
                        // Colors and offsets are appended in step, so index i of both lists
                        // describes the same stop.
                        colorList.add(Integer.valueOf(itemColor));
                        offsetList.add(Float.valueOf(offset));
                    }
                }
                // At least one `<item>` makes the item list win, and the
                // `startColor`/`centerColor`/`endColor` attributes are then ignored.
                GradientStops stops = colorList.size() > 0 ? new GradientStops(colorList, offsetList) : null;
                if (stops == null) {
                    stops = hasCenterColor ? new GradientStops(startColor, centerColor, endColor) : new GradientStops(startColor, endColor);
                }
                int[] colors = stops.colors;
                float[] offsets = stops.offsets;
                // Any type other than radial or sweep is linear.
                if (type != GradientDrawable.RADIAL_GRADIENT) {
                    if (type != GradientDrawable.SWEEP_GRADIENT) {
                        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                        // The tile mode value maps as 1 to REPEAT and 2 to MIRROR, and anything
                        // else stays CLAMP; for example, 2 gives MIRROR.
                        if (tileModeValue != 1) {
                            if (tileModeValue == 2) {
                                tileMode = Shader.TileMode.MIRROR;
                            }
                        } else {
                            tileMode = Shader.TileMode.REPEAT;
                        }
                        LinearGradient linearGradient = new LinearGradient(startX, startY, endX, endY, colors, offsets, tileMode);
                        // A gradient result has color 0 and no `ColorStateList`, so it never
                        // reports itself as stateful.
                        return new ComplexColor(linearGradient, 0, null);
                    }
                    // A sweep uses only the center and the stops; tile mode and radius play no
                    // part.
                    SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, offsets);
                    return new ComplexColor(sweepGradient, 0, null);
                } else if (gradientRadius > 0.0f) {
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    if (tileModeValue != 1) {
                        if (tileModeValue == 2) {
                            tileMode = Shader.TileMode.MIRROR;
                        }
                    } else {
                        tileMode = Shader.TileMode.REPEAT;
                    }
                    RadialGradient radialGradient = new RadialGradient(centerX, centerY, gradientRadius, colors, offsets, tileMode);
                    return new ComplexColor(radialGradient, 0, null);
                } else {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
            } else {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
            }
        } else {
            throw new XmlPullParserException("No start tag found");
        }
    }

    @Override
    public final y_2 searchForTimestamp(ExtractorInput input, long target) throws IOException {
        long position = input.getPosition();
        long leftSample = findFrame(input);
        long leftPeekPosition = input.getPeekPosition();
        // `findFrame` leaves the peek position at the start of the frame it found, so it moves
        // forward by at least 6 bytes, or by `minFrameSize` if that is larger. Without this step
        // the second scan would stop on the same header.
        input.advancePeekPosition(Math.max(6, ((SeekMap) this.value).minFrameSize));
        long rightSample = findFrame(input);
        long rightPeekPosition = input.getPeekPosition();
        if (leftSample <= target && rightSample > target) {
            return y_2.a(leftPeekPosition);
        }
        if (rightSample <= target) {
            return new y_2(-2, rightSample, rightPeekPosition);
        }
        return new y_2(-1, leftSample, position);
    }

    // Scans forward for the next frame header; returns its sample number, or the stream's total at the end.
    public final long findFrame(ExtractorInput input) throws IOException {
        while (true) {
            boolean found = false;
            // Scanning goes on only while the peek position is below length minus 6; for example,
            // with a length of 100, positions up to 93 are tried.
            if (input.getPeekPosition() < input.getLength() - 6) {
                int syncCode = this.number;
                SeekState seekState = (SeekState) this.extra;
                long framePosition = input.getPeekPosition();
                byte[] header = new byte[2];
                input.peekFully(header, 0, 2);
                // The two bytes are read big-endian; for example, 0x12 followed by 0x34 gives
                // 0x1234, which is compared with the sync code.
                if (((header[1] & 255) | ((header[0] & 255) << 8)) == syncCode) {
                    ByteBuffer byteBuffer = new ByteBuffer(16);
                    System.arraycopy(header, 0, byteBuffer.data, 0, 2);
                    int total = 0;
                    // Tries to fill the remaining 14 bytes of the 16-byte header buffer. It may
                    // stop short when the input runs out.
                    while (total < 14) {
                        int read = input.peek(byteBuffer.data, 2 + total, 14 - total);
                        if (read == -1) {
                            break;
                        }
                        total += read;
                    }
                    byteBuffer.setLimit(total);
                    // Peeking moved the peek position past the candidate, so it is rewound to
                    // `framePosition` before the check. That way the next one-byte step starts
                    // from the candidate.
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (framePosition - input.getPosition()));
                    // The sample number returned below is read from this same `SeekState`, which
                    // is passed to the header check.
                    found = SyncSearcher.checkFrameHeader(byteBuffer, (SeekMap) this.value, syncCode, seekState);
                } else {
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (framePosition - input.getPosition()));
                }
                if (found) {
                    break;
                }
                // Moves one byte past a rejected candidate and tries again.
                input.advancePeekPosition(1);
            } else {
                // Moves the peek position to the end of the input and reports the total sample
                // count in place of a frame's sample number.
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return ((SeekMap) this.value).totalSamples;
            }
        }
        return ((SeekState) this.extra).sampleNumber;
    }

    /**
     * True only for the selector case: there is no shader, a `ColorStateList` sits in `extra`, and
     * that list varies by state.
     */
    public final boolean isStateful() {
        return ((Shader) this.value) == null && this.extra != null && ((ColorStateList) this.extra).isStateful();
    }

    /**
     * Looks up the color for the given state, using the list's default when no state matches. It
     * returns true only when this changes `number`; for example, moving from the default to a
     * pressed color returns true, and a second call with the same state returns false.
     */
    public final boolean onStateChanged(int[] state) {
        if (!isStateful()) {
            return false;
        }
        ColorStateList colorStateList = (ColorStateList) this.extra;
        int colorForState = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        if (colorForState == this.number) {
            return false;
        }
        this.number = colorForState;
        return true;
    }

    /**
     * Keys must arrive in non-decreasing order, or `checkArgument` fails. When a key equals the
     * last key, the consumer in `extra` receives the old value before `SparseArray.append`
     * replaces it.
     */
    public final void append(int key, PageEntry entry) {
        // On first use, -1 becomes 0, and the array must still be empty at that point.
        if (this.number == -1) {
            Preconditions.checkState(((SparseArray) this.value).size() == 0);
            this.number = 0;
        }
        if (((SparseArray) this.value).size() > 0) {
            SparseArray entries = (SparseArray) this.value;
            int keyAt = entries.keyAt(entries.size() - 1);
            Preconditions.checkArgument(key >= keyAt);
            if (keyAt == key) {
                ((Consumer) this.extra).accept(entries.valueAt(entries.size() - 1));
            }
        }
        ((SparseArray) this.value).append(key, entry);
    }

    /**
     * Returns the value with the largest key not above `key`, or the first value when `key` is
     * below every key. It starts from the cursor left by the last call. For example, with keys 0,
     * 10 and 20 and the cursor at 0, `get(15)` moves the cursor to index 1 and returns the value
     * for key 10.
     */
    public final Object get(int key) {
        if (this.number == -1) {
            this.number = 0;
        }
        // Walks back while the cursor's key is above the requested key.
        while (this.number > 0 && key < ((SparseArray) this.value).keyAt(this.number)) {
            this.number--;
        }
        // Walks forward while the next key is still at or below the requested key.
        while (this.number < ((SparseArray) this.value).size() - 1 && key >= ((SparseArray) this.value).keyAt(this.number + 1)) {
            this.number++;
        }
        return ((SparseArray) this.value).valueAt(this.number);
    }

    /**
     * Keys are kept ascending, so the last slot holds the entry with the highest key.
     */
    public final Object getLast() {
        SparseArray entries = (SparseArray) this.value;
        return entries.valueAt(entries.size() - 1);
    }

    @Override
    public final void release() {
    }

    public ComplexColor(int number, Element element, Attachment attachment) {
        this.number = number;
        this.value = element;
        this.extra = attachment;
    }

    /**
     * Seeking setup: the `SeekMap` gives frame limits and sample totals, and a fresh `SeekState`
     * receives each frame's sample number.
     */
    public ComplexColor(SeekMap seekMap, int syncCode) {
        this.value = seekMap;
        this.number = syncCode;
        this.extra = new SeekState();
    }

    public ComplexColor(MediaItemSnapshot mediaItemSnapshot, int number, String extra) {
        this.value = mediaItemSnapshot;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Complex color setup: `value` is the shader or null, `number` the current color, and `extra`
     * the `ColorStateList` or null.
     */
    public ComplexColor(Object value, int number, Object extra) {
        this.value = value;
        this.extra = extra;
        this.number = number;
    }

    /**
     * Keyed list setup: `number` is -1 until the first `append` or `get` sets it to 0.
     */
    public ComplexColor(ValueReleaser releaser) {
        this.extra = releaser;
        this.value = new SparseArray();
        this.number = -1;
    }

    public ComplexColor() {
        this.number = 1;
    }
}
