package app.render;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.y_2;

import extractor.ExtractorInput;
import extractor.SeekMap;

import java.util.HexFormat;

import org.junit.Test;

public class FrameSeekTest {
    private static final String PAD = "00".repeat(10);
    // Frames of 16 bytes: the fixed-block stream's numbers 0, 1 and 2 (with 8-bit block size and
    // sample rate fields), and variable-block frames at samples 1000 and 5096.
    private static final String FIXED = "fff8c91800c2" + PAD + "fff8c91801c5" + PAD + "fff86c1802ff2c1c" + PAD.substring(4);
    private static final String VARIABLE = "fff9c918cfa85d" + PAD.substring(2) + "fff9c918e18fa86f" + PAD.substring(4);

    private static ExtractorInput input(String hex) {
        return new ExtractorInput(HexFormat.of().parseHex(hex));
    }

    private static void assertResult(int type, long sample, long position, y_2 result) {
        assertEquals(type, result.type);
        assertEquals(position, result.position);
        if (type != 0) {
            assertEquals(sample, result.sample);
        }
    }

    @Test
    public void findFrameWalksFixedBlocks() throws Exception {
        ComplexColor seeker = new ComplexColor(new SeekMap(4096, 4, 12288), 0xfff8);
        ExtractorInput input = input(FIXED);
        long[] samples = {0, 4096, 8192};
        for (int frame = 0; frame < 3; frame++) {
            assertEquals(samples[frame], seeker.findFrame(input));
            assertEquals(16 * frame, input.getPeekPosition());
            input.advancePeekPosition(1);
        }
        assertEquals(12288, seeker.findFrame(input));
        assertEquals(48, input.getPeekPosition());
    }

    @Test
    public void searchBracketsTarget() throws Exception {
        ComplexColor fixed = new ComplexColor(new SeekMap(4096, 4, 12288), 0xfff8);
        assertResult(0, 0, 0, fixed.searchForTimestamp(input(FIXED), 4095));
        assertResult(-2, 4096, 16, fixed.searchForTimestamp(input(FIXED), 4096));
        ComplexColor variable = new ComplexColor(new SeekMap(0, 8, 9000), 0xfff9);
        assertResult(-1, 1000, 0, variable.searchForTimestamp(input(VARIABLE), 999));
        assertResult(0, 0, 0, variable.searchForTimestamp(input(VARIABLE), 1000));
        assertResult(-2, 5096, 16, variable.searchForTimestamp(input(VARIABLE), 6000));
    }

    @Test
    public void badHeadersAreSkipped() throws Exception {
        // Wrong CRC, reserved bit set, block size code 0, sample rate code 15, channel
        // assignment 11, a coded number that opens with a continuation byte.
        String[] bad = {"fff8c91800c3", "fff8c91900d7", "fff80918004f", "fff8cf1800bf", "fff8c9b800da", "fff8c918804b"};
        for (String header : bad) {
            ComplexColor seeker = new ComplexColor(new SeekMap(4096, 4, 12288), 0xfff8);
            ExtractorInput input = input(header + PAD + FIXED.substring(32));
            assertEquals(header, 4096, seeker.findFrame(input));
            assertEquals(header, 16, input.getPeekPosition());
        }
    }
}
