/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.beltevia.intellcitygov.weight;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
