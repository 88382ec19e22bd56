/*
 * Static checks that sort text into a web link, email address, phone number or dialable string,
 * using Android's Patterns, URLUtil and PhoneNumberUtils.
 */
package com.rentenex.qrtile;

import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text) && Patterns.WEB_URL.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return Patterns.PHONE.matcher(text).matches();
    }

    public static boolean isDialNumber(String text) {
        // Empty text fails first, because allMatch over no characters is true.
        return !text.isEmpty() && text.chars().allMatch(c -> PhoneNumberUtils.isReallyDialable((char) c));
    }
}
