/*
 * Declares an empty class with no fields or methods.
 */
package app.community.profile;

public class CommunityPlaceholder {

}
