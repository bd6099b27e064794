/*
 * Plain holder for two mutable public strings, both null by default.
 */
package app.data.model;

public class StringPair {
    public String primary;
    public String secondary;
}
