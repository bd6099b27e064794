/*
 * An empty public class that carries only a single class-level annotation.
 */
package app.config;

import d.l.e_2;

@e_2
public class BindingScope {
}
