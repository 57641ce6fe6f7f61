/*
 * Subclasses the AndroidX FileProvider with no overrides, so it inherits all of its content-URI
 * file-sharing behaviour unchanged.
 */
package com.obriren.mv.provider;

import androidx.core.content.FileProvider;

public final class MyFileProvider extends FileProvider {
}
