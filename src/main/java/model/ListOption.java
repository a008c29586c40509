package model;

/**
 * A choice of a radio list dialog: its text and the value stored when picked.
 */
public class ListOption {
    public String name;
    public int id;

    public ListOption(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
