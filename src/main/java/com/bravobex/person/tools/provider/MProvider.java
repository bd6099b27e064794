/*
 * An empty subclass of FileProvider that inherits all of its file-sharing behaviour unchanged.
 */
package com.bravobex.person.tools.provider;

import androidx.core.content.FileProvider;

public class MProvider extends FileProvider {

}
