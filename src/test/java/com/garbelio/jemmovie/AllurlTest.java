/*
 * Checks how the app builds URLs. After main starts, an endpoint's URL is the backend's base URL
 * followed by the endpoint, and a POST with a user token to that URL gets a 200 answer.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class AllurlTest extends AppTest {
    /** After the app's start, an endpoint's URL is the backend's (setting UrlMain) and answers there. */
    @Test
    public void buildUrlJoinsMainUrlPathAndEndpoint() throws Exception {
        // Main must start first, because resetModules clears main.processBA, which is the BA that
        // buildUrl is given.
        start(main.class);
        String url = allurl.buildUrl(main.processBA, "home");
        assertEquals(server.url() + "home", url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body carries sara's token from the backend under request_params.tokenuser.
            out.write(("{\"request_params\":{\"tokenuser\":\"" + server.tokenOf("sara") + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void buildRatingsUrlNamesTheImdbId() throws Exception {
        // The id goes into the path, with the first "?" encoded as %3F and the later query left
        // literal.
        assertEquals("https://p.media-imdb.com/static-content/documents/v1/title/tt0068646/ratings%3Fjsonp="
                + "imdb.rating.run:imdb.api.title.ratings/data.json?u=ur00000000&s=p4", allurl.buildRatingsUrl(null, "tt0068646"));
    }
}
