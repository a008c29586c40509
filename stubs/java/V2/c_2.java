// Stand-in for Glide's executor thread internal: only the members the merged code reads.
package V2;

public class c_2 extends Thread {
    public boolean F;
    public Object E;
}
