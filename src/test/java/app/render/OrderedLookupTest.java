package app.render;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source.PageEntry;

@RunWith(RobolectricTestRunner.class)
public class OrderedLookupTest {
    private final List<Object> released = new ArrayList<>();
    private final ComplexColor lookup = new ComplexColor(released::add);
    private final PageEntry[] entries = {new PageEntry(), new PageEntry(), new PageEntry(), new PageEntry()};

    @Test
    public void getFindsLastKeyAtOrBelow() {
        lookup.append(0, entries[0]);
        lookup.append(10, entries[1]);
        lookup.append(20, entries[2]);
        assertSame(entries[1], lookup.get(15));
        assertSame(entries[2], lookup.get(99));
        assertSame(entries[0], lookup.get(5));
        assertSame(entries[0], lookup.get(-3));
        assertSame(entries[2], lookup.get(20));
        assertSame(entries[2], lookup.getLast());
    }

    @Test
    public void equalKeyReplacesAndReleases() {
        lookup.append(5, entries[0]);
        lookup.append(5, entries[1]);
        assertEquals(List.of(entries[0]), released);
        assertSame(entries[1], lookup.get(5));
        assertSame(entries[1], lookup.getLast());
        assertThrows(IllegalArgumentException.class, () -> lookup.append(4, entries[2]));
    }
}
