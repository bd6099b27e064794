/*
 * Plain holder for an identifier, display name and avatar URL; name starts as an empty string, not
 * null.
 */
package app.community.model;

public class NamedModel {

    public String identifier;
    public String name = "";
    public String avatarUrl;
}
