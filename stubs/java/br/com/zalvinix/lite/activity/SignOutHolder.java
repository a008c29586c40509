// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package br.com.zalvinix.lite.activity;

public class SignOutHolder {
    public Object owner;
}
