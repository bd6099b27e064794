/*
 * Empty public class in the views package with no members declared.
 */
package app.ui.views;

public class UnusedStub {
}
