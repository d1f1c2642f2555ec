// Replaces the B4A library Picasso (uk.co.martinpearman.b4a.squareup.picasso): hands on to
// com.squareup.picasso.Picasso; LoadUrl(url).Fetch(target) loads an image into a DefaultTarget.
package uk.co.martinpearman.b4a.squareup.picasso;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Picasso extends AbsObjectWrapper<com.squareup.picasso.Picasso> {
    /** One Picasso (with its memory cache and threads) for the whole process. */
    private static com.squareup.picasso.Picasso shared;

    public void Initialize(BA ba) {
        synchronized (Picasso.class) {
            if (shared == null)
                shared = new com.squareup.picasso.Picasso.Builder(ba.context.getApplicationContext()).build();
        }
        setObject(shared);
    }

    /** A request for the image at url (an empty url is rejected by Picasso). */
    public RequestCreatorWrapper LoadUrl(String url) {
        RequestCreatorWrapper r = new RequestCreatorWrapper();
        r.setObject(getObject().load(url));
        return r;
    }

    public static class RequestCreatorWrapper extends AbsObjectWrapper<RequestCreator> {
        /** Loads the image and hands it to target (the object of a DefaultTarget). */
        public void Fetch(Target target) {
            getObject().into(target);
        }
    }
}
