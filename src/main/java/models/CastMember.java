/*
 * Pairs a cast member's name with a profile path string. Both fields are public.
 */
package models;

public class CastMember {
    public String name;
    public String profilePath;

    public CastMember(String name, String profilePath) {
        this.name = name;
        this.profilePath = profilePath;
    }
}
