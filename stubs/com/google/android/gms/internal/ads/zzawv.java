package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal (version info handed to ad requests); not in ads-lite 19.0.1. */
public class zzawv {
    public Object a;
    public int b;
    public int c;
    public boolean d;
}
