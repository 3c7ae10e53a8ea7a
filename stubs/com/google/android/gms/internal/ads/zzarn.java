package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal (ad response info); not in ads-lite 19.0.1. */
public class zzarn {
}
