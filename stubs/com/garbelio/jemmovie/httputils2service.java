// Replaces the B4A library service HttpUtils2Service (compiled into the app package): the modules
// only declare a field of this type, so no member is called.
package com.garbelio.jemmovie;

public class httputils2service {
}
