// Stand-in for a library-internal class merged under Glide's manager package: only the constructor the merged code calls.
package com.bumptech.glide.manager;

public class a_2 {
    public a_2(int kind) {
    }
}
