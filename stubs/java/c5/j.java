// Stand-in for a Material Components internal (a text field end-icon delegate): only the members the merged click code uses.
package c5;

public class j {
    public void u() {
    }
}
