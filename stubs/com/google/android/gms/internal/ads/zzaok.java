package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK internal (an ad request parcel); not in ads-lite 19.0.1. */
public class zzaok {
}
