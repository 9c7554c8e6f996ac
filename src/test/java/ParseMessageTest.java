/*
 * Tests ParseMessage over in-memory streams: on builds a parser reading a fixed string, and each
 * test checks either how write emits text or how read extracts framed messages.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class ParseMessageTest {
    static ParseMessage on(String input) {
        ParseMessage p = new ParseMessage();
        p.in = new ByteArrayInputStream(input.getBytes());
        return p;
    }

    @Test
    public void writeSendsBytesInOrder() throws Exception {
        ParseMessage p = new ParseMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.out = out;
        p.write("ab");
        p.write("c");
        assertEquals("abc", out.toString());
    }

    @Test
    public void readReturnsFramedMessagesWithoutMarkers() throws Exception {
        // The doubled "<" before the start marker and the "!!>" ending show read returns "one!",
        // keeping the extra "!" and skipping the "z" between frames.
        ParseMessage p = on("noise<<!one!!>z<!two!>");
        assertEquals("one!", p.read("<!", "!>"));
        assertEquals("two", p.read("<!", "!>"));
    }

    @Test
    public void readStopsAtStreamEndOrFullBuffer() throws Exception {
        assertEquals("", on("no start").read("<", ">"));
        // When input ends before an end marker, read still returns the text gathered after the
        // start marker.
        assertEquals("hello", on("<hello").read("<", ">"));
        // Content longer than the buffer and lacking an end marker comes back cut to exactly
        // BUFFSIZE characters.
        String full = on("<" + "a".repeat(20000)).read("<", ">");
        assertEquals(ParseMessage.BUFFSIZE, full.length());
    }
}
