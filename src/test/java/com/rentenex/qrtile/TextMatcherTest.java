package com.rentenex.qrtile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextMatcherTest {
    @Test
    public void picksTheAction() {
        assertTrue(TextMatcher.isUrl("https://example.org/a?b=1"));
        assertFalse(TextMatcher.isUrl("example.org"));
        assertFalse(TextMatcher.isUrl("hello world"));
        assertTrue(TextMatcher.isEmail("someone@example.org"));
        assertFalse(TextMatcher.isEmail("someone@"));
        // Spaces and dashes pass here but would fail isDialNumber.
        assertTrue(TextMatcher.isPhoneNumber("+1 650-253-0000"));
        assertTrue(TextMatcher.isDialNumber("*#06#"));
        assertFalse(TextMatcher.isDialNumber("*#06#a"));
        // Empty text would otherwise pass allMatch.
        assertFalse(TextMatcher.isDialNumber(""));
        for (String plain : new String[] {"hello world", "https://"}) {
            assertFalse(TextMatcher.isUrl(plain) || TextMatcher.isEmail(plain)
                    || TextMatcher.isPhoneNumber(plain) || TextMatcher.isDialNumber(plain));
        }
    }
}
