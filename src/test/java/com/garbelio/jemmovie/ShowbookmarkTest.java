package com.garbelio.jemmovie;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;

public class ShowbookmarkTest extends AppTest {
    @Test
    public void explore() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        Activity hub = startNext();
        texts(hub.getWindow().getDecorView(), "\ue912").get(0).performClick();
        texts(hub.getWindow().getDecorView(), "نشان‌شده‌ها").get(0).performClick();
        Activity bm = startNext();
        assertEquals(showbookmark.class, bm.getClass());
        try { runUntil("grid", () -> showbookmark.mostCurrent._listid1_bookmark.getSize() > 0); run(500);
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) showbookmark.mostCurrent._recycler_bookmark.getObject();
        System.out.println("count " + rv.getAdapter().getItemCount() + " h=" + rv.getHeight());
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        run(2000);
        runUntil("page 2", () -> showbookmark.mostCurrent._listid1_bookmark.getSize() == 8); run(500);
        System.out.println("count " + rv.getAdapter().getItemCount() + " page " + showbookmark._page1_bookmark);
        } finally { StringBuilder sb = new StringBuilder(); dump(bm.getWindow().getDecorView(), 0, sb); System.out.println(sb); }
    }
}
