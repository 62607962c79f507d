/*
 * Declares Marker with no methods or constants; implementing it adds nothing.
 */
package com.google.sketch.model;

public interface Marker {
}
