// Stands for the datatransport library's Clearcut (CCT) backend factory.
package com.google.android.datatransport.cct;

/** Made by reflection from manifest metadata; needs a public no-argument constructor. */
public class CctBackendFactory {
    public CctBackendFactory() {}
}
