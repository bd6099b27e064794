/*
 * Plain holder pairing a name with a count.
 */
package app.community.model;

public class SimpleNameModel {

    public int count;
    public String name;
}
