package com.garbelio.jemmovie;

// The module listcountry is not in the first commit: the other modules only declare fields of its type.
public class listcountry {
}
