package com.garbelio.jemmovie;

// The module showfaq is not in the first commit: the other modules only declare fields of its type.
public class showfaq {
}
