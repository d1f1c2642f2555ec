/*
 * Exercises the app's conversion class through its public calls and checks exact output strings.
 * It covers English and Persian number words, relative "time ago" text from millisecond ticks or
 * date text, abbreviated counts, grouped numbers and digit conversion. A fresh conversion is
 * initialized before each test, so a language set in one test does not carry into the next.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

/** conversion's public calls: number words, time ago, short numbers and digits. */
public class ConversionTest extends AppTest {
    /**
     * Replaced before every test by makeConversion, so each test starts on the default language.
     */
    private conversion c;

    @Before
    public void makeConversion() throws Exception {
        c = new conversion();
        // The BA wraps the AppTest application under a name of its own; _initialize runs before
        // any other call on the converter.
        c._initialize(new BA(app, null, null, "com.garbelio.jemmovie", "conversiontest"));
    }

    @Test
    public void numberToWordsInEnglish() throws Exception {
        c._setlanguage("en");
        assertEquals("five", c._numbertowords("5"));
        assertEquals("seventeen", c._numbertowords("17"));
        assertEquals("forty", c._numbertowords("40"));
        assertEquals("forty and seven", c._numbertowords("47"));
        assertEquals("three hundred and five", c._numbertowords("305"));
        // The assertions are exact, so the double space after a scale word and the trailing space
        // of "two million " are part of the output being pinned.
        assertEquals("twelve thousand  and three hundred and forty and five", c._numbertowords("12345"));
        assertEquals("two million ", c._numbertowords("2000000"));
        // Only this expectation starts with a capital letter, as the string records.
        assertEquals("One billion  and six", c._numbertowords("1000000006"));
    }

    @Test
    public void numberToWordsInPersian() throws Exception {
        c._setlanguage("fa");
        assertEquals("هفده", c._numbertowords("17"));
        assertEquals("بیست و یک", c._numbertowords("21"));
        assertEquals("دویست", c._numbertowords("200"));
        assertEquals("یک هزار  و نهصد و نود و نه", c._numbertowords("1999"));
        assertEquals("سه میلیون ", c._numbertowords("3000000"));
    }

    /**
     * Formats the moment ago milliseconds before now with the pattern, in the US locale so digits
     * stay Latin whatever the machine's locale; for example 20 minutes and "yyyy-MM-dd HH:mm:ss"
     * give the wall time of twenty minutes back as text.
     */
    private static String text(long ago, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(System.currentTimeMillis() - ago));
    }

    /** Ticks or "y-m-d h:m:s" text (also with "/"); Persian until a language other than "fa" is set. */
    @Test
    public void timeAgoFromTicksAndText() throws Exception {
        long minute = 60_000, hour = 60 * minute, day = 24 * hour;
        // No language has been set yet, so the first three checks pin the Persian default; 10
        // seconds before now falls in the "moments ago" case.
        assertEquals("لحظاتی قبل", c._timeago(String.valueOf(System.currentTimeMillis() - 10_000)));
        assertEquals("20 دقیقه قبل", c._timeago(text(20 * minute, "yyyy-MM-dd HH:mm:ss")));
        assertEquals("5 ساعت قبل", c._timeago(text(5 * hour, "yyyy/MM/dd HH:mm:ss")));
        c._setlanguage("en");
        assertEquals("A minute ago", c._timeago(String.valueOf(System.currentTimeMillis() - minute)));
        assertEquals("10 day ago", c._timeago(text(10 * day, "yyyy-MM-dd HH:mm:ss")));
        // 200 days back is expected as 7 months and 3 × 365 days as 3 years, fixing the
        // converter's own month and year arithmetic.
        assertEquals("7 month ago", c._timeago(String.valueOf(System.currentTimeMillis() - 200 * day)));
        assertEquals("3 year ago", c._timeago(String.valueOf(System.currentTimeMillis() - 3 * 365 * day)));
    }

    @Test
    public void numbersAndDigits() throws Exception {
        // 1500 keeps one decimal as "1.5k", 2000000 drops the decimal to "2M", and values under
        // 1000 come back unchanged.
        assertEquals("1.5k", c._formatshortnumber(1500));
        assertEquals("2M", c._formatshortnumber(2000000));
        assertEquals("999", c._formatshortnumber(999));
        // Grouped with commas and rounded to no decimals: 1234.56 gives "1,235".
        assertEquals("1,235", c._formatdouble(1234.56));
        // The flag picks the direction: true maps Latin digits to Persian ones, false maps them
        // back, and the "-" stays where it was.
        assertEquals("۲۰۲۴-۰۵", c._convertdigits("2024-05", true));
        assertEquals("2024-05", c._convertdigits("۲۰۲۴-۰۵", false));
    }
}
