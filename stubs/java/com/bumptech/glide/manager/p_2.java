// Stand-in for a Google Mobile Ads internal merged into this R8 name (component-registry entry): only the members the merged code calls.
package com.bumptech.glide.manager;

public class p_2 {
    public p_2(int kind) {
    }
}
