package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class ListgenreTest extends AppTest {
    @Test
    public void explore() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        Activity hub = startNext();
        runUntil("the home feed", () -> shows(hub, "پدرخوانده"));
        View item = hub.getWindow().getDecorView().findViewWithTag("listgenre");
        menu._lb_menu_click();
        item.performClick();
        Activity a = startNext();
        runUntil("genres", () -> shows(a, "درام"));
        StringBuilder sb = new StringBuilder(); dump(a.getWindow().getDecorView(), 0, sb); System.out.println(sb);
    }
}
