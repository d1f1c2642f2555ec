/*
 * Checks the shared helpers of library by calling them directly with a BA made for the test
 * application. It covers three groups: settings written to and read from one store, phone and
 * email checks for sign-up, and formatting of titles and colours. The settings test reads the same
 * key both through library and through AppTest's setting helper, which shows both use one store.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;

/** The rules of library that the jobs rest on: one settings store, the sign-up checks, formatting. */
public class LibraryTest extends AppTest {
    private BA ba;

    @Before
    public void makeBA() {
        // Rebuilt before every test, so each test calls library with a fresh BA bound to app.
        ba = new BA(app, null, null, "com.garbelio.jemmovie", "librarytest");
    }

    /** One store for every screen; a setting never written reads "0" (home asks for a token then). */
    @Test
    public void settingsShareOneStoreAndUnsetReadsZero() throws Exception {
        // TokenPush is never written in this test, so the default "0" for an unset key comes back.
        assertEquals("0", library._readvaluefile(ba, "TokenPush"));
        library._savesetting(ba, "IDFilm", "12");
        assertEquals("12", setting("IDFilm"));
        // UrlMain already holds the fake server's address before the test runs, so library reads
        // the store the test harness filled.
        assertEquals(server.url(), library._readvaluefile(ba, "UrlMain"));
    }

    @Test
    public void phoneIsSentWithPlainDigitsAndEmailMustBeWhole() throws Exception {
        // Persian and Arabic-Indic digits become ASCII digits, and spaces are dropped; a leading
        // plus sign survives.
        assertEquals("09121234567", library._formatphone(ba, "۰۹۱۲ ۱۲۳ ۴۵۶۷"));
        assertEquals("09121234567", library._formatphone(ba, "٠٩١٢١٢٣٤٥٦٧"));
        assertEquals("+989121234567", library._formatphone(ba, "+98 912 123 4567"));
        assertTrue(library._isvalidemail(ba, "sara@example.com"));
        assertTrue(library._isvalidemail(ba, "sara.k+1@mail.example.ir"));
        // An email needs a dotted domain, no spaces anywhere, no leading blank and a non-empty
        // local part; an empty string fails.
        assertFalse(library._isvalidemail(ba, "sara@example"));
        assertFalse(library._isvalidemail(ba, "sara example@mail.com"));
        assertFalse(library._isvalidemail(ba, " sara@example.com"));
        assertFalse(library._isvalidemail(ba, "@example.com"));
        assertFalse(library._isvalidemail(ba, ""));
    }

    @Test
    public void titlesAndColoursAreFormatted() throws Exception {
        // HTML entities are decoded, runs of whitespace and newlines collapse to one space, the
        // ends are trimmed, and null gives "".
        assertEquals("Tom & Jerry (1940)", library._formattitle(ba, "  Tom &amp; Jerry \n  (1940) "));
        assertEquals("\"Up\"", library._formattitle(ba, "&quot;Up&quot;"));
        assertEquals("", library._formattitle(ba, null));
        // _withalpha takes a percent: 90% of 255 is 229.5, which becomes 0xE6 (230). -5 clamps to
        // 0, and 100 gives 0xFF whatever alpha the colour had.
        assertEquals(0xE6121212, library._withalpha(ba, 0xFF121212, 90));
        assertEquals(0x00121212, library._withalpha(ba, 0xFF121212, -5));
        assertEquals(0xFF121212, library._withalpha(ba, 0x00121212, 100));
        // _alphacolor takes the raw alpha first, so 150 becomes 0x96.
        assertEquals(0x96121212, library._alphacolor(ba, 150, 0xFF121212));
        // _parsecolor trims the text, reads six hex digits as an opaque colour, and reads eight
        // digits with the alpha first.
        assertEquals(0xFF00A1E4, library._parsecolor(ba, " #00a1e4 "));
        assertEquals(0x8000A1E4, library._parsecolor(ba, "#8000A1E4"));
    }
}
