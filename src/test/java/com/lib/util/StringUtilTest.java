/*
 * Tests StringUtil's parsing, splitting, joining, email checks and star masking. Every number
 * parser falls back to 0 on bad, empty or null input instead of throwing. Joins give "" for empty
 * or null input. Masking keeps a few characters at each end with stars between, and emailName
 * applies that masking to the part before the @.
 */
package com.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Parsing, splitting, joining, email and masking rules of com.lib.util.StringUtil. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void parsesNumbersWithZeroFallback() {
        assertEquals(12, StringUtil.numberInt("12"));
        // "1.5" is not an int, so it gives 0, the same as null does.
        assertEquals(0, StringUtil.numberInt("1.5"));
        assertEquals(0, StringUtil.numberInt(null));
        // 9000000000 is beyond the int range, so it needs the long parser.
        assertEquals(9000000000L, StringUtil.numberLong("9000000000"));
        assertEquals(0L, StringUtil.numberLong("x"));
        assertEquals(1.5f, StringUtil.numberFloat("1.5"), 0f);
        assertEquals(0f, StringUtil.numberFloat("x"), 0f);
        assertEquals(2.25, StringUtil.numberDouble("2.25"), 0);
        assertEquals(0, StringUtil.numberDouble(""), 0);
    }

    @Test
    public void splitsAndJoins() {
        // With true, the empty piece between ";;" is dropped; with false, it is kept as "". Empty
        // input gives an empty list, not [""].
        assertEquals(Arrays.asList("a", "b"), StringUtil.strings("a;;b", ";", true));
        assertEquals(Arrays.asList("a", "", "b"), StringUtil.strings("a;;b", ";", false));
        assertTrue(StringUtil.strings("", ";", false).isEmpty());
        // With true, the empty piece is dropped but the unparsable "x" still becomes 0: "1,x,,3"
        // gives [1, 0, 3]. With false, the empty piece parses to 0: "7,,8" gives [7, 0, 8].
        assertEquals(Arrays.asList(1, 0, 3), StringUtil.numbersInt("1,x,,3", ",", true));
        assertEquals(Arrays.asList(7L, 0L, 8L), StringUtil.numbersLong("7,,8", ",", false));
        assertEquals(Arrays.asList(1.5, 0.0), StringUtil.doubles("1.5,x", ","));
        // Empty input gives null here, unlike strings, which returns an empty list.
        assertNull(StringUtil.doubles("", ","));
        // The separator is taken literally: as a regular expression, ^ would match no character
        // and leave one piece.
        assertEquals(Arrays.asList(1.5, 2.5, 3.0), StringUtil.doubles("1.5^2.5^3", "^"));

        assertEquals("a, b", StringUtil.stringListToString(Arrays.asList("a", "b"), ", "));
        // An empty separator gives "" rather than "ab".
        assertEquals("", StringUtil.stringListToString(Arrays.asList("a", "b"), ""));
        assertEquals("", StringUtil.stringListToString(Collections.<String>emptyList(), ","));
        assertEquals("1-2", StringUtil.longListToString(Arrays.asList(1L, 2L), "-"));
        assertEquals("", StringUtil.longListToString(null, "-"));
    }

    @Test
    public void checksAndSplitsEmails() {
        // A valid address needs text before the @, text right after it, and a dot that is neither
        // first nor last in the domain.
        assertTrue(StringUtil.emails("a@b.com"));
        assertFalse(StringUtil.emails("ab.com"));
        assertFalse(StringUtil.emails("a@.com"));
        assertFalse(StringUtil.emails("a@b."));

        // The local part is masked as contentReplaceWithStar masks 13812345678, and the suffix
        // keeps its @.
        Map<String, String> map = StringUtil.emailName("13812345678@qq.com");
        assertEquals("138****5678", map.get(StringUtil.KEY_NAME));
        assertEquals("@qq.com", map.get(StringUtil.KEY_SUFFIX));
        assertEquals("a***e", StringUtil.emailName("alice@x.com").get(StringUtil.KEY_NAME));
        // Without an @, the whole string is masked as the name and the suffix is "".
        map = StringUtil.emailName("1234");
        assertEquals("1**4", map.get(StringUtil.KEY_NAME));
        assertEquals("", map.get(StringUtil.KEY_SUFFIX));
    }

    @Test
    public void masksWithStars() {
        // Four stars always replace the middle from 7 characters on, whatever its length. 7 chars
        // keep 1+2, 8 keep 2+2, 9 keep 2+3, 10 keep 3+3, and 11 and 12 keep 3+4. So "123456789012"
        // hides 5 characters behind only 4 stars. Shorter inputs: null and 1 character give "*", 2
        // give "*" plus the last, 4 keep both ends.
        assertEquals("*", StringUtil.contentReplaceWithStar(null));
        assertEquals("*", StringUtil.contentReplaceWithStar("5"));
        assertEquals("*2", StringUtil.contentReplaceWithStar("12"));
        assertEquals("1**4", StringUtil.contentReplaceWithStar("1234"));
        assertEquals("1****67", StringUtil.contentReplaceWithStar("1234567"));
        assertEquals("12****78", StringUtil.contentReplaceWithStar("12345678"));
        assertEquals("12****789", StringUtil.contentReplaceWithStar("123456789"));
        assertEquals("123****890", StringUtil.contentReplaceWithStar("1234567890"));
        assertEquals("138****5678", StringUtil.contentReplaceWithStar("13812345678"));
        assertEquals("123****9012", StringUtil.contentReplaceWithStar("123456789012"));
        assertEquals("abc****hijk", StringUtil.contentReplaceWithStar("abcdefghijk"));

        // Names keep only their last character: "abc" becomes "*c", and null or a single letter
        // becomes "*".
        assertEquals("*", StringUtil.contentReplaceNameWithStar(null));
        assertEquals("*", StringUtil.contentReplaceNameWithStar("a"));
        assertEquals("*c", StringUtil.contentReplaceNameWithStar("abc"));
    }
}
