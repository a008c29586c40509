package models;

import java.io.Serializable;

/**
 * A selectable label (a day or a season) and the value it filters by.
 */
public class DayLabel implements Serializable {
    public String label;
    public String value;

    public DayLabel(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
