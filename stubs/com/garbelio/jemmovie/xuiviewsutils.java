// Replaces the B4X library code module XUIViewsUtils (compiled into the app package): the modules
// only declare a field of this type, so no member is called.
package com.garbelio.jemmovie;

public class xuiviewsutils {
}
