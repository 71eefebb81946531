package app.render;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    private ComplexColor inflate(int id) throws Exception {
        return ComplexColor.inflate(resources, id, null);
    }

    private static int[] colors(Object shader) {
        long[] longs = ReflectionHelpers.getField(shader, "mColorLongs");
        int[] colors = new int[longs.length];
        for (int index = 0; index < longs.length; index++) {
            colors[index] = Color.toArgb(longs[index]);
        }
        return colors;
    }

    @Test
    public void selectorFollowsState() throws Exception {
        ComplexColor color = inflate(R.color.states);
        assertNull(color.value);
        assertEquals(0xff00ff00, color.number);
        assertEquals(0xff00ff00, ((ColorStateList) color.extra).getDefaultColor());
        assertTrue(color.isStateful());
        assertFalse(color.onStateChanged(new int[] {android.R.attr.state_enabled}));
        assertTrue(color.onStateChanged(new int[] {}));
        assertEquals(0xff888888, color.number);
        assertTrue(color.onStateChanged(new int[] {android.R.attr.state_pressed}));
        assertEquals(0xff0000ff, color.number);
    }

    @Test
    public void itemsMakeLinearGradient() throws Exception {
        ComplexColor color = inflate(R.color.linear);
        assertTrue(color.value instanceof LinearGradient);
        assertFalse(color.isStateful());
        assertFalse(color.onStateChanged(new int[] {}));
        assertArrayEquals(new int[] {0xffff0000, 0xff00ff00, 0xff0000ff}, colors(color.value));
        assertArrayEquals(new float[] {0.2f, 0.6f, 1f}, ReflectionHelpers.getField(color.value, "mPositions"), 0f);
        assertEquals(Shader.TileMode.MIRROR, ReflectionHelpers.getField(color.value, "mTileMode"));
    }

    @Test
    public void centerColorMakesThreeStops() throws Exception {
        ComplexColor color = inflate(R.color.radial);
        assertTrue(color.value instanceof RadialGradient);
        assertEquals(5f, (float) ReflectionHelpers.getField(color.value, "mRadius"), 0f);
        assertArrayEquals(new int[] {0xffff0000, 0xff00ff00, 0xff0000ff}, colors(color.value));
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, ReflectionHelpers.getField(color.value, "mPositions"), 0f);
    }

    @Test
    public void sweepTakesTwoColors() throws Exception {
        ComplexColor color = inflate(R.color.sweep);
        assertTrue(color.value instanceof SweepGradient);
        assertArrayEquals(new int[] {0xffff0000, 0xff0000ff}, colors(color.value));
        assertArrayEquals(new float[] {0f, 1f}, ReflectionHelpers.getField(color.value, "mPositions"), 0f);
    }

    @Test
    public void badColorsFail() {
        String[] messages = {"unsupported complex color tag shape", "requires a 'color' attribute and a 'offset'", "requires 'gradientRadius'"};
        int[] ids = {R.color.shape, R.color.no_offset, R.color.no_radius};
        for (int index = 0; index < ids.length; index++) {
            int id = ids[index];
            XmlPullParserException e = assertThrows(XmlPullParserException.class, () -> inflate(id));
            assertTrue(e.getMessage(), e.getMessage().contains(messages[index]));
        }
    }
}
