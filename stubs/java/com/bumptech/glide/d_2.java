// Stand-in for RxJava's Exceptions.throwIfFatal merged into the glide package: only the members the merged code calls.
package com.bumptech.glide;

public final class d_2 {
    public static void g(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
    }
}
