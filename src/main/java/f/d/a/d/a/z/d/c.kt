/*
 * Declares an interface whose implementers expose a nullable, read-only footerNode of type b.
 */
package f.d.a.d.a.z.d

interface c {
    val footerNode: b?
}
