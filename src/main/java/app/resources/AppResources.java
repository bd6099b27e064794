/*
 * Holds one integer constant, reachable only statically, since neither class can be instantiated.
 */
package app.resources;

public final class AppResources {
	private AppResources() {}

	public static final class IdConstants {
		private IdConstants() {}
		public static final int resourceId = 2131755038;
	}
}
