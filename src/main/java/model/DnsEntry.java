/*
 * Pairs a display title with a base URL. Both fields are public.
 */
package model;

public class DnsEntry {
    public String title;
    public String baseUrl;

    public DnsEntry(String title, String baseUrl) {
        this.title = title;
        this.baseUrl = baseUrl;
    }
}
