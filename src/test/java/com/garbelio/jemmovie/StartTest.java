/*
 * Checks the launcher activity main: it finishes at once and starts menu when a user token is
 * saved, or registor when none is. It also stores the server URL in main._url_main. The first test
 * prints the hub's view tree whether or not the home feed appears.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void mainOpensMenuOnHome() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        Activity m = start(main.class);
        assertTrue(m.isFinishing());
        Activity hub = startNext();
        assertEquals(menu.class, hub.getClass());
        assertEquals(server.url(), main._url_main);
        try { runUntil("the home feed", () -> shows(hub, "پدرخوانده")); } finally { StringBuilder sb = new StringBuilder(); dump(hub.getWindow().getDecorView(), 0, sb); System.out.println(sb); }
    }

    @Test
    public void mainOpensSignUpWhenNoUserIsSaved() throws Exception {
        assertTrue(start(main.class).isFinishing());
        assertEquals(registor.class, startNext().getClass());
    }
}
