// Stand-in for Play services' Status (the library is not served): only what the merged code names.
package com.google.android.gms.common.api;

public class Status {
}
