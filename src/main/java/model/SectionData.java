package model;

import java.util.ArrayList;

/**
 * A section of the EPG screen: "logo" holds channels, "listings" holds EPG entries.
 */
public class SectionData {
    public String type;
    public ArrayList channels;
    public ArrayList entries;

    public SectionData(String type) {
        this.type = type;
    }
}
